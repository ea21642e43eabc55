/*
 * Builds a family of colour maps that turn a scalar into a java.awt.Color by first clamping it
 * into 0..1 with normalize and then applying a per-map formula. Each static factory returns an
 * anonymous subclass that overrides only getColor, so every map shares the min, max, range and
 * timeStamp state kept by setRange. buildMappings creates one instance of each map, keyed by the
 * PredefColorMapping enum. getShaderObject wraps the stored shader source in a fragment shader
 * node whose two float parameters carry the current min and max, so setRange should be called
 * before the shader is built.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import unnamed.ElementEnabler;
import com.calnedor.inventor.nodes.SoFragmentShader;
import com.calnedor.inventor.nodes.SoShaderObject;
import com.calnedor.inventor.nodes.SoShaderParameter1f;
import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;

import java.awt.Color;
import java.util.HashMap;

/**
 * Abstract base holding the range state. Concrete colour formulas live only in the anonymous
 * subclasses returned by the factories.
 */
public abstract class MbPredefinedColorMapping implements MbColorMapping {
    /**
     * Defaults match setRange(0, 1). Assigning min or max directly skips both the range
     * recomputation and the timestamp refresh that setRange performs.
     */
    public double min = 0, max = 1;
    /**
     * Divisor used by normalize. setRange keeps it positive: it is the distance between the
     * bounds, or 1 when they are equal.
     */
    public double range = 1;
    /**
     * Taken at construction. It is replaced only when setRange receives bounds that differ from
     * the stored ones, and getTimeStamp returns it.
     */
    public long timeStamp = MxTimeStamp.getTimeStamp();
    public String shaderSource;

    public MbPredefinedColorMapping() {
        this("");
    }

    /**
     * HSB map at full brightness. Up to 0.25 the hue stays at 0.666 while saturation rises from 0
     * to 0.75. After that the hue moves with saturation fixed at 0.75.
     */
    public static MbPredefinedColorMapping temperature(){
        return new MbPredefinedColorMapping(MoMeshRepresentationDetail.decodeText("")) {
            @Override
            public Color getColor (Double value) {
                float val = normalize(value);
                Color color;
                // Example: val 0.2 gives hue 0.666 and saturation 0.6, a partly washed-out colour
                // at that hue.
                if (val <= 0.25f) {
                    color = Color.getHSBColor(0.666f, 3 * val, (float) 1);
                } else if (val <= 0.8) {
                    color = Color.getHSBColor((float) (0.666 + (0.606) * (val - 0.25)), (float) 0.75, (float) 1);
                } else {
                    // Hue restarts near 0 and reaches about 0.167 at val 1. getHSBColor uses only
                    // the fractional part of the hue, so this continues around the hue circle from
                    // the previous band.
                    color = Color.getHSBColor((float) (0.833 * (val - 0.8)), (float) 0.75, (float) 1);
                }
                return color;
            }
        };
    }

    /**
     * White whose alpha falls as the value rises. A value at or below min is opaque white, and a
     * value at or above max is fully transparent.
     */
    public static MbPredefinedColorMapping grey(){
        return new MbPredefinedColorMapping(MoMeshRepresentationDetail.decodeText("")) {
            @Override
            public Color getColor (Double value) {
                // Example: with min 0 and max 1, a value of 0.25 gives alpha 0.75.
                float alpha = 1 - normalize(value);
                return new Color(1.f, 1.f, 1.f, alpha);
            }
        };
    }


    /**
     * Grey ramp from black at min to white at max. All three channels use the same normalized
     * value.
     */
    public static MbPredefinedColorMapping intensity(){
        return new MbPredefinedColorMapping(ElementEnabler.decodeString("")) {
            @Override
            public Color getColor (Double value) {
                // Example: val 0.25 gives the float colour (0.25, 0.25, 0.25), which Color rounds
                // to 64 in each 8-bit channel.
                float valfloat = normalize(value);
                return new Color(valfloat, valfloat, valfloat);
            }
        };
    }


    /**
     * Fully saturated, full-brightness HSB sweep. The hue runs from 0 at min to 0.916 at max.
     */
    public static MbPredefinedColorMapping standard(){
        return new MbPredefinedColorMapping(MoMeshRepresentationDetail.decodeText("")) {
            @Override
            public Color getColor (Double value) {
                float valfloat = normalize(value);
                // Example: val 0.5 gives hue 0.458.
                return Color.getHSBColor((float) (0.916 * valfloat), (float) 1, (float) 1);
            }
        };
    }


    /**
     * Colour map with a transparency band. Red grows and blue shrinks along quarter-sine curves,
     * green peaks mid-range, and values in the middle third are almost invisible.
     */
    public static MbPredefinedColorMapping seismic(){
        return new MbPredefinedColorMapping(ElementEnabler.decodeString("")) {
            @Override
            public Color getColor (Double value) {
                float valfloat = normalize(value);
                float r,g,b,a;
                // normalize returns 0 for every value at or below min, so all of those values
                // become fully transparent black.
                if (valfloat == 0)
                    r = g = b = a = 0;
                else {
                    // Red runs from 0 at val 0 up to 1 at val 1, while blue (the cosine below)
                    // runs the opposite way from 1 down to 0.
                    r = (float) Math.sin(valfloat * Math.PI / 2);
                    // Green follows a half sine scaled by 200. It is capped at 175 and then
                    // divided by 255. Example: val 0.5 gives 200, which is capped to 175, so green
                    // is about 0.686.
                    g = (float) (200 * Math.sin(valfloat * Math.PI));
                    if (g > 175)
                        g = 175f;
                    g = g / 255;
                    b = (float) Math.abs(Math.cos(valfloat * Math.PI / 2));
                    // The band bounds are exclusive, so val exactly 0.333 or 0.666 still gets
                    // alpha 0.97. Example: val 0.5 gives red about 0.707, blue about 0.707, alpha
                    // 0.1.
                    if (0.333 < valfloat && valfloat < 0.666)
                        a = 0.1f;
                    else
                        a = 0.97f;
                }
                return new Color(r, g, b, a);

            }
        };
    }


    /**
     * Saturated HSB map. A dark-to-bright ramp at hue 0.666 covers the first fifth, and then the
     * hue sweeps down to 0 at constant brightness.
     */
    public static MbPredefinedColorMapping physics(){
        return new MbPredefinedColorMapping(ElementEnabler.decodeString("")) {
            @Override
            public Color getColor (Double value) {
                Color color;
                float valfloat = normalize(value);
                // Brightness rises from 0.4 at val 0 to 0.9 at val 0.2, which matches the fixed
                // brightness of the next band so there is no jump at the boundary.
                if (valfloat <= 0.2) {
                    color = Color.getHSBColor(0.666f, (float) 1, (float) (0.4 + 2.5 * valfloat));
                } else {
                    // Hue falls from 0.666 at val 0.2 to 0 at val 1. Example: val 0.6 gives 0.666
                    // - 0.333 = 0.333.
                    color = Color.getHSBColor((float) (0.666 - (0.8325) * (valfloat - 0.2)), (float) 1, (float) 0.9);
                }
                return color;
            }
        };
    }


    /**
     * Two-band HSB map. It ramps up from black at hue 0, then shifts hue, lowers saturation and
     * raises brightness over the remaining two thirds.
     */
    public static MbPredefinedColorMapping glow(){
        return new MbPredefinedColorMapping(ElementEnabler.decodeString("")) {
            @Override
            public Color getColor (Double value) {
                Color color;
                float valfloat = normalize(value);
                // Brightness is 2.4024 * val, reaching 0.8 at val 0.333, which equals the starting
                // brightness of the second band.
                if (valfloat <= 0.333) {
                    color = Color.getHSBColor(0.0f, 1.0f, (float) (2.4024024024024024 * valfloat));
                } else {
                    // Example: val 0.666 gives hue 0.375 * 0.333, about 0.125, saturation 1 - 0.5
                    // = 0.5, and brightness 0.8 + 0.1 = 0.9.
                    color = Color.getHSBColor((float) (0.37537537537537535 * (valfloat - 0.333)), (float) (1 - (valfloat - 0.333) / 0.666), (float) (0.8 + 0.3003003003003003 * (valfloat - 0.333)));
                }
                return color;
            }
        };
    }


    /**
     * Diverging map: blue at min, white at the midpoint, red at max.
     */
    public static MbPredefinedColorMapping blueWhiteRed(){
        return new MbPredefinedColorMapping(MoMeshRepresentationDetail.decodeText("")) {
            @Override
            public Color getColor (Double value) {
                float r,g,b,valfloat = normalize(value);
                // Example: val 0.25 gives red and green 0.5 with blue 1, a light blue. val 0.5
                // falls into the else branch and gives pure white.
                if (valfloat < 0.5f) {
                    r = g = 2 * valfloat;
                    b = 1f;
                }
                else {
                    r = 1f;
                    // Example: val 0.75 gives red 1 with green and blue 0.5, a light red.
                    g = b = 2 * (1 - valfloat);
                }
                return new Color(r,g,b);
            }
        };
    }

    /**
     * Same split as blueWhiteRed, but green is always 0, so the midpoint is magenta (1, 0, 1)
     * rather than white.
     */
    public static MbPredefinedColorMapping blueRed(){
        return new MbPredefinedColorMapping(MoMeshRepresentationDetail.decodeText("")) {
            @Override
            public Color getColor (Double value) {
                // Example: val 0.25 gives (0.5, 0, 1) and val 0.75 gives (1, 0, 0.5).
                float r,g = 0f,b,valfloat = normalize(value);
                if (valfloat < 0.5f) {
                    r = 2 * valfloat;
                    b = 1f;
                }
                else {
                    r = 1f;
                    b = 2 * (1 - valfloat);
                }
                return new Color(r,g,b);
            }
        };
    }

    /**
     * The given source is used only by getShaderObject. A null or empty source makes that method
     * return null.
     */
    public MbPredefinedColorMapping(String shaderSource) {
        this.shaderSource = shaderSource;
    }

    /**
     * Refreshes timeStamp only when a bound actually changes, so repeating the same range keeps
     * the old stamp. The assignments and the range recomputation still run on every call.
     */
    public void setRange(double min, double max) {
        if(this.min != min || this.max != max) {
            this.timeStamp = MxTimeStamp.getTimeStamp();
        }
        this.min = min;
        this.max = max;
        // Equal bounds would make normalize divide by zero, so range falls back to 1. Example: min
        // = max = 5 gives normalize(5.5) = 0.5. If min exceeds max, range is still the positive
        // gap, but normalize still measures from min.
        this.range = this.min == this.max ? 1 : Math.abs(max - min);
    }

    /**
     * Maps a value into 0..1 by measuring its distance from min in units of range, clamping at
     * both ends. Every getColor override depends on it. A null Double passed from getColor fails
     * when it is unboxed.
     */
    public float normalize(double value){
        // Values at or below min return 0 before any division is done. A NaN value fails this test
        // and the clamp below, so it comes back as NaN.
        if (value <= this.min)
            return 0;
        else {
            // Example: min 10 and max 30 give range 20, so a value of 15 gives 0.25 and a value of
            // 50 is clamped to 1.
            float val = (float) ((value - this.min) / this.range);
            return (val >= 1) ? 1 : val;
        }
    }

    /**
     * Returns the stored bound boxed as a Double.
     */
    @Override
    public Double getMax() {
        return max;
    }

    @Override
    public Double getMin() {
        return min;
    }

    /**
     * Changes only through setRange when the bounds differ, or through direct assignment to the
     * public field.
     */
    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Builds a new fragment shader node on each call. The min and max values are copied in at call
     * time, so a later setRange does not update a shader that was already built.
     */
    @Override
    public SoShaderObject getShaderObject() {
        if ((this.shaderSource == null) || (this.shaderSource.isEmpty()))
            return null;
        // The source is passed as-is into the node's sourceProgram field.
        SoShaderObject shaderObject = new SoFragmentShader();
        shaderObject.sourceProgram.setValue(this.shaderSource);
        SoShaderParameter1f minParam = new SoShaderParameter1f();
        minParam.name.setValue(MoMeshRepresentationDetail.decodeText(""));
        minParam.value.setValue((float) min);
        // Lower bound goes in parameter slot 0, with its name supplied by the decode call above.
        shaderObject.parameter.set1Value(0, minParam);
        SoShaderParameter1f maxParam = new SoShaderParameter1f();
        maxParam.name.setValue(ElementEnabler.decodeString(""));
        maxParam.value.setValue((float) max);
        // Upper bound goes in parameter slot 1. Both bounds are narrowed from double to float.
        shaderObject.parameter.set1Value(1, maxParam);
        return shaderObject;
    }

    /**
     * Builds a new map on every call with ten entries, one per enum constant listed. Each entry is
     * a fresh instance, so its range and timestamp are independent of every other instance and of
     * earlier calls.
     */
    public static HashMap<MoPredefinedColorMapping.PredefColorMapping, MbPredefinedColorMapping> buildMappings() {
        HashMap<MoPredefinedColorMapping.PredefColorMapping, MbPredefinedColorMapping> colorMappings = new HashMap<>();
        colorMappings.put(MoPredefinedColorMapping.PredefColorMapping.GREY, MbPredefinedColorMapping.grey());
        colorMappings.put(MoPredefinedColorMapping.PredefColorMapping.INTENSITY, MbPredefinedColorMapping.intensity());
        colorMappings.put(MoPredefinedColorMapping.PredefColorMapping.TEMPERATURE, MbPredefinedColorMapping.temperature());
        colorMappings.put(MoPredefinedColorMapping.PredefColorMapping.PHYSICS, MbPredefinedColorMapping.physics());
        colorMappings.put(MoPredefinedColorMapping.PredefColorMapping.STANDARD, MbPredefinedColorMapping.standard());
        colorMappings.put(MoPredefinedColorMapping.PredefColorMapping.GLOW, MbPredefinedColorMapping.glow());
        colorMappings.put(MoPredefinedColorMapping.PredefColorMapping.BLUE_RED, MbPredefinedColorMapping.blueRed());
        colorMappings.put(MoPredefinedColorMapping.PredefColorMapping.SEISMIC, MbPredefinedColorMapping.seismic());
        colorMappings.put(MoPredefinedColorMapping.PredefColorMapping.BLUE_WHITE_RED, MbPredefinedColorMapping.blueWhiteRed());
        colorMappings.put(MoPredefinedColorMapping.PredefColorMapping.RAINBOW_TURBO, MbPredefinedColorMapping.rainbowTurbo());
        return colorMappings;
    }

    /**
     * Lookup table of 256 RGB rows, each channel between 0 and 1, indexed 0 to 255 by
     * rainbowTurbo. The interpolation there needs exactly 256 rows.
     */
    private static final float[][] palette = {
            {0.18995f, 0.07176f, 0.23217f},
            {0.19483f, 0.08339f, 0.26149f},
            {0.19956f, 0.09498f, 0.29024f},
            {0.20415f, 0.10652f, 0.31844f},
            {0.20860f, 0.11802f, 0.34607f},
            {0.21291f, 0.12947f, 0.37314f},
            {0.21708f, 0.14087f, 0.39964f},
            {0.22111f, 0.15223f, 0.42558f},
            {0.22500f, 0.16354f, 0.45096f},
            {0.22875f, 0.17481f, 0.47578f},
            {0.23236f, 0.18603f, 0.50004f},
            {0.23582f, 0.19720f, 0.52373f},
            {0.23915f, 0.20833f, 0.54686f},
            {0.24234f, 0.21941f, 0.56942f},
            {0.24539f, 0.23044f, 0.59142f},
            {0.24830f, 0.24143f, 0.61286f},
            {0.25107f, 0.25237f, 0.63374f},
            {0.25369f, 0.26327f, 0.65406f},
            {0.25618f, 0.27412f, 0.67381f},
            {0.25853f, 0.28492f, 0.69300f},
            {0.26074f, 0.29568f, 0.71162f},
            {0.26280f, 0.30639f, 0.72968f},
            {0.26473f, 0.31706f, 0.74718f},
            {0.26652f, 0.32768f, 0.76412f},
            {0.26816f, 0.33825f, 0.78050f},
            {0.26967f, 0.34878f, 0.79631f},
            {0.27103f, 0.35926f, 0.81156f},
            {0.27226f, 0.36970f, 0.82624f},
            {0.27334f, 0.38008f, 0.84037f},
            {0.27429f, 0.39043f, 0.85393f},
            {0.27509f, 0.40072f, 0.86692f},
            {0.27576f, 0.41097f, 0.87936f},
            {0.27628f, 0.42118f, 0.89123f},
            {0.27667f, 0.43134f, 0.90254f},
            {0.27691f, 0.44145f, 0.91328f},
            {0.27701f, 0.45152f, 0.92347f},
            {0.27698f, 0.46153f, 0.93309f},
            {0.27680f, 0.47151f, 0.94214f},
            {0.27648f, 0.48144f, 0.95064f},
            {0.27603f, 0.49132f, 0.95857f},
            {0.27543f, 0.50115f, 0.96594f},
            {0.27469f, 0.51094f, 0.97275f},
            {0.27381f, 0.52069f, 0.97899f},
            {0.27273f, 0.53040f, 0.98461f},
            {0.27106f, 0.54015f, 0.98930f},
            {0.26878f, 0.54995f, 0.99303f},
            {0.26592f, 0.55979f, 0.99583f},
            {0.26252f, 0.56967f, 0.99773f},
            {0.25862f, 0.57958f, 0.99876f},
            {0.25425f, 0.58950f, 0.99896f},
            {0.24946f, 0.59943f, 0.99835f},
            {0.24427f, 0.60937f, 0.99697f},
            {0.23874f, 0.61931f, 0.99485f},
            {0.23288f, 0.62923f, 0.99202f},
            {0.22676f, 0.63913f, 0.98851f},
            {0.22039f, 0.64901f, 0.98436f},
            {0.21382f, 0.65886f, 0.97959f},
            {0.20708f, 0.66866f, 0.97423f},
            {0.20021f, 0.67842f, 0.96833f},
            {0.19326f, 0.68812f, 0.96190f},
            {0.18625f, 0.69775f, 0.95498f},
            {0.17923f, 0.70732f, 0.94761f},
            {0.17223f, 0.71680f, 0.93981f},
            {0.16529f, 0.72620f, 0.93161f},
            {0.15844f, 0.73551f, 0.92305f},
            {0.15173f, 0.74472f, 0.91416f},
            {0.14519f, 0.75381f, 0.90496f},
            {0.13886f, 0.76279f, 0.89550f},
            {0.13278f, 0.77165f, 0.88580f},
            {0.12698f, 0.78037f, 0.87590f},
            {0.12151f, 0.78896f, 0.86581f},
            {0.11639f, 0.79740f, 0.85559f},
            {0.11167f, 0.80569f, 0.84525f},
            {0.10738f, 0.81381f, 0.83484f},
            {0.10357f, 0.82177f, 0.82437f},
            {0.10026f, 0.82955f, 0.81389f},
            {0.09750f, 0.83714f, 0.80342f},
            {0.09532f, 0.84455f, 0.79299f},
            {0.09377f, 0.85175f, 0.78264f},
            {0.09287f, 0.85875f, 0.77240f},
            {0.09267f, 0.86554f, 0.76230f},
            {0.09320f, 0.87211f, 0.75237f},
            {0.09451f, 0.87844f, 0.74265f},
            {0.09662f, 0.88454f, 0.73316f},
            {0.09958f, 0.89040f, 0.72393f},
            {0.10342f, 0.89600f, 0.71500f},
            {0.10815f, 0.90142f, 0.70599f},
            {0.11374f, 0.90673f, 0.69651f},
            {0.12014f, 0.91193f, 0.68660f},
            {0.12733f, 0.91701f, 0.67627f},
            {0.13526f, 0.92197f, 0.66556f},
            {0.14391f, 0.92680f, 0.65448f},
            {0.15323f, 0.93151f, 0.64308f},
            {0.16319f, 0.93609f, 0.63137f},
            {0.17377f, 0.94053f, 0.61938f},
            {0.18491f, 0.94484f, 0.60713f},
            {0.19659f, 0.94901f, 0.59466f},
            {0.20877f, 0.95304f, 0.58199f},
            {0.22142f, 0.95692f, 0.56914f},
            {0.23449f, 0.96065f, 0.55614f},
            {0.24797f, 0.96423f, 0.54303f},
            {0.26180f, 0.96765f, 0.52981f},
            {0.27597f, 0.97092f, 0.51653f},
            {0.29042f, 0.97403f, 0.50321f},
            {0.30513f, 0.97697f, 0.48987f},
            {0.32006f, 0.97974f, 0.47654f},
            {0.33517f, 0.98234f, 0.46325f},
            {0.35043f, 0.98477f, 0.45002f},
            {0.36581f, 0.98702f, 0.43688f},
            {0.38127f, 0.98909f, 0.42386f},
            {0.39678f, 0.99098f, 0.41098f},
            {0.41229f, 0.99268f, 0.39826f},
            {0.42778f, 0.99419f, 0.38575f},
            {0.44321f, 0.99551f, 0.37345f},
            {0.45854f, 0.99663f, 0.36140f},
            {0.47375f, 0.99755f, 0.34963f},
            {0.48879f, 0.99828f, 0.33816f},
            {0.50362f, 0.99879f, 0.32701f},
            {0.51822f, 0.99910f, 0.31622f},
            {0.53255f, 0.99919f, 0.30581f},
            {0.54658f, 0.99907f, 0.29581f},
            {0.56026f, 0.99873f, 0.28623f},
            {0.57357f, 0.99817f, 0.27712f},
            {0.58646f, 0.99739f, 0.26849f},
            {0.59891f, 0.99638f, 0.26038f},
            {0.61088f, 0.99514f, 0.25280f},
            {0.62233f, 0.99366f, 0.24579f},
            {0.63323f, 0.99195f, 0.23937f},
            {0.64362f, 0.98999f, 0.23356f},
            {0.65394f, 0.98775f, 0.22835f},
            {0.66428f, 0.98524f, 0.22370f},
            {0.67462f, 0.98246f, 0.21960f},
            {0.68494f, 0.97941f, 0.21602f},
            {0.69525f, 0.97610f, 0.21294f},
            {0.70553f, 0.97255f, 0.21032f},
            {0.71577f, 0.96875f, 0.20815f},
            {0.72596f, 0.96470f, 0.20640f},
            {0.73610f, 0.96043f, 0.20504f},
            {0.74617f, 0.95593f, 0.20406f},
            {0.75617f, 0.95121f, 0.20343f},
            {0.76608f, 0.94627f, 0.20311f},
            {0.77591f, 0.94113f, 0.20310f},
            {0.78563f, 0.93579f, 0.20336f},
            {0.79524f, 0.93025f, 0.20386f},
            {0.80473f, 0.92452f, 0.20459f},
            {0.81410f, 0.91861f, 0.20552f},
            {0.82333f, 0.91253f, 0.20663f},
            {0.83241f, 0.90627f, 0.20788f},
            {0.84133f, 0.89986f, 0.20926f},
            {0.85010f, 0.89328f, 0.21074f},
            {0.85868f, 0.88655f, 0.21230f},
            {0.86709f, 0.87968f, 0.21391f},
            {0.87530f, 0.87267f, 0.21555f},
            {0.88331f, 0.86553f, 0.21719f},
            {0.89112f, 0.85826f, 0.21880f},
            {0.89870f, 0.85087f, 0.22038f},
            {0.90605f, 0.84337f, 0.22188f},
            {0.91317f, 0.83576f, 0.22328f},
            {0.92004f, 0.82806f, 0.22456f},
            {0.92666f, 0.82025f, 0.22570f},
            {0.93301f, 0.81236f, 0.22667f},
            {0.93909f, 0.80439f, 0.22744f},
            {0.94489f, 0.79634f, 0.22800f},
            {0.95039f, 0.78823f, 0.22831f},
            {0.95560f, 0.78005f, 0.22836f},
            {0.96049f, 0.77181f, 0.22811f},
            {0.96507f, 0.76352f, 0.22754f},
            {0.96931f, 0.75519f, 0.22663f},
            {0.97323f, 0.74682f, 0.22536f},
            {0.97679f, 0.73842f, 0.22369f},
            {0.98000f, 0.73000f, 0.22161f},
            {0.98289f, 0.72140f, 0.21918f},
            {0.98549f, 0.71250f, 0.21650f},
            {0.98781f, 0.70330f, 0.21358f},
            {0.98986f, 0.69382f, 0.21043f},
            {0.99163f, 0.68408f, 0.20706f},
            {0.99314f, 0.67408f, 0.20348f},
            {0.99438f, 0.66386f, 0.19971f},
            {0.99535f, 0.65341f, 0.19577f},
            {0.99607f, 0.64277f, 0.19165f},
            {0.99654f, 0.63193f, 0.18738f},
            {0.99675f, 0.62093f, 0.18297f},
            {0.99672f, 0.60977f, 0.17842f},
            {0.99644f, 0.59846f, 0.17376f},
            {0.99593f, 0.58703f, 0.16899f},
            {0.99517f, 0.57549f, 0.16412f},
            {0.99419f, 0.56386f, 0.15918f},
            {0.99297f, 0.55214f, 0.15417f},
            {0.99153f, 0.54036f, 0.14910f},
            {0.98987f, 0.52854f, 0.14398f},
            {0.98799f, 0.51667f, 0.13883f},
            {0.98590f, 0.50479f, 0.13367f},
            {0.98360f, 0.49291f, 0.12849f},
            {0.98108f, 0.48104f, 0.12332f},
            {0.97837f, 0.46920f, 0.11817f},
            {0.97545f, 0.45740f, 0.11305f},
            {0.97234f, 0.44565f, 0.10797f},
            {0.96904f, 0.43399f, 0.10294f},
            {0.96555f, 0.42241f, 0.09798f},
            {0.96187f, 0.41093f, 0.09310f},
            {0.95801f, 0.39958f, 0.08831f},
            {0.95398f, 0.38836f, 0.08362f},
            {0.94977f, 0.37729f, 0.07905f},
            {0.94538f, 0.36638f, 0.07461f},
            {0.94084f, 0.35566f, 0.07031f},
            {0.93612f, 0.34513f, 0.06616f},
            {0.93125f, 0.33482f, 0.06218f},
            {0.92623f, 0.32473f, 0.05837f},
            {0.92105f, 0.31489f, 0.05475f},
            {0.91572f, 0.30530f, 0.05134f},
            {0.91024f, 0.29599f, 0.04814f},
            {0.90463f, 0.28696f, 0.04516f},
            {0.89888f, 0.27824f, 0.04243f},
            {0.89298f, 0.26981f, 0.03993f},
            {0.88691f, 0.26152f, 0.03753f},
            {0.88066f, 0.25334f, 0.03521f},
            {0.87422f, 0.24526f, 0.03297f},
            {0.86760f, 0.23730f, 0.03082f},
            {0.86079f, 0.22945f, 0.02875f},
            {0.85380f, 0.22170f, 0.02677f},
            {0.84662f, 0.21407f, 0.02487f},
            {0.83926f, 0.20654f, 0.02305f},
            {0.83172f, 0.19912f, 0.02131f},
            {0.82399f, 0.19182f, 0.01966f},
            {0.81608f, 0.18462f, 0.01809f},
            {0.80799f, 0.17753f, 0.01660f},
            {0.79971f, 0.17055f, 0.01520f},
            {0.79125f, 0.16368f, 0.01387f},
            {0.78260f, 0.15693f, 0.01264f},
            {0.77377f, 0.15028f, 0.01148f},
            {0.76476f, 0.14374f, 0.01041f},
            {0.75556f, 0.13731f, 0.00942f},
            {0.74617f, 0.13098f, 0.00851f},
            {0.73661f, 0.12477f, 0.00769f},
            {0.72686f, 0.11867f, 0.00695f},
            {0.71692f, 0.11268f, 0.00629f},
            {0.70680f, 0.10680f, 0.00571f},
            {0.69650f, 0.10102f, 0.00522f},
            {0.68602f, 0.09536f, 0.00481f},
            {0.67535f, 0.08980f, 0.00449f},
            {0.66449f, 0.08436f, 0.00424f},
            {0.65345f, 0.07902f, 0.00408f},
            {0.64223f, 0.07380f, 0.00401f},
            {0.63082f, 0.06868f, 0.00401f},
            {0.61923f, 0.06367f, 0.00410f},
            {0.60746f, 0.05878f, 0.00427f},
            {0.59550f, 0.05399f, 0.00453f},
            {0.58336f, 0.04931f, 0.00486f},
            {0.57103f, 0.04474f, 0.00529f},
            {0.55852f, 0.04028f, 0.00579f},
            {0.54583f, 0.03593f, 0.00638f},
            {0.53295f, 0.03169f, 0.00705f},
            {0.51989f, 0.02756f, 0.00780f},
            {0.50664f, 0.02354f, 0.00863f},
            {0.49321f, 0.01963f, 0.00955f},
            {0.47960f, 0.01583f, 0.01055f}
    };

    /**
     * Maps the normalized value onto the palette and linearly blends the two neighbouring rows
     * channel by channel.
     */
    public static MbPredefinedColorMapping rainbowTurbo(){
        return new MbPredefinedColorMapping(ElementEnabler.decodeString("")) {
            @Override
            public Color getColor (Double value) {
                float val = normalize(value);
                int ind1, ind2;
                float concentration;
                float r, g, b;
                // Truncating val * 255 gives a row index from 0 to 255, since normalize keeps val
                // within 0..1.
                ind1 = (int) (val * 255.0);
                // At val 1, ind1 is already 255, so the clamp keeps ind2 inside the table and the
                // blend weight below becomes 0.
                ind2 = Math.min(255, ind1 + 1);
                // fractional position between the two neighbouring palette entries
                concentration = (float) (val * 255.0 - ind1);
                // Example: val 0.5 gives 127.5, so ind1 is 127, ind2 is 128 and the weight is 0.5,
                // making each channel the average of those two rows.
                r=palette[ind1][0]+(palette[ind2][0]-palette[ind1][0])*concentration;
                g=palette[ind1][1]+(palette[ind2][1]-palette[ind1][1])*concentration;
                b=palette[ind1][2]+(palette[ind2][2]-palette[ind1][2])*concentration;
                return new Color(r,g,b);
            }
        };

    }

}
