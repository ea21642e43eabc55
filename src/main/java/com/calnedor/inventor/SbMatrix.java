/*
 * Holds a 4x4 float matrix as a public 16-element array in which element (i, j) sits at index i +
 * 4 * j, and passes that array to native methods for products, inversion, factoring and transform
 * building. Element access and the copying forms of setValue run in Java; other operations hand
 * this array to a native method along with the arrays of their arguments, and a null argument is
 * passed on as null. Methods that return a matrix or vector allocate a fresh zero-filled object
 * and let the native call write into its array. multiply, scale, translate and the set methods
 * change this matrix in place.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

import java.util.Arrays;

/** Matrice 4x4 de float stockee dans un tableau de 16 elements. */
public class SbMatrix extends SbBasic {
  /**
   * Always 16 elements. getValue returns this same array, so writes made through it change the
   * matrix.
   */
  public final float[] array;

  static {
    // Runs before checkSize, the first native call made by this class.
    JniInitializer.checkInit();
    checkSize();
  }

  /**
   * Result holder for factor; its own static block repeats the init check because initializing a
   * nested class does not initialize SbMatrix.
   */
  public static class Factorization {
    static {
      JniInitializer.checkInit();
    }

    /** Rotation */
    public SbMatrix r;
    /** Facteurs d'echelle */
    public SbVec3f s;
    /** Rotation d'orientation de l'echelle */
    public SbMatrix u;
    /** Translation */
    public SbVec3f t;
    /** Projection */
    public SbMatrix proj;
    /**
     * factor sets this to true on every object it returns, since a failed factoring gives null
     * instead of a holder.
     */
    public boolean returnedValue;
  }

  public Factorization factor() {
    // All five outputs are allocated before the native call so that it has arrays to write into;
    // when factorImpl reports false, the method returns null rather than a partly filled holder.
    Factorization obj = new Factorization();
    obj.r = new SbMatrix();
    obj.s = new SbVec3f();
    obj.u = new SbMatrix();
    obj.t = new SbVec3f();
    obj.proj = new SbMatrix();
    if (factorImpl(this.array,
          (obj.r != null) ? obj.r.array : null,
          (obj.s != null) ? obj.s.array : null,
          (obj.u != null) ? obj.u.array : null,
          (obj.t != null) ? obj.t.array : null,
          (obj.proj != null) ? obj.proj.array : null)) {
      obj.returnedValue = true;
      return obj;
    }
    return null;
  }

  /**
   * Result holder for both decompose methods, with the same separate init check as Factorization.
   */
  public static class Decomposition {
    static {
      JniInitializer.checkInit();
    }

    /** Translation */
    public SbVec3f translation;
    /** Rotation */
    public SbRotation rotation;
    /** Facteur de l'echelle */
    public SbVec3f scaleFactor;
    /** Rotation d'orientation de l'echelle */
    public SbRotation scaleOrientation;
  }

  public Decomposition decompose(SbVec3f center) {
    // A null center is passed on as null; the four outputs are new objects filled by
    // decomposeImpl, so the returned Decomposition shares no arrays with this matrix.
    Decomposition obj = new Decomposition();
    SbVec3f translation = new SbVec3f();
    SbRotation rotation = new SbRotation();
    SbVec3f scaleFactor = new SbVec3f();
    SbRotation scaleOrientation = new SbRotation();
    decomposeImpl(this.array,
          (translation != null) ? translation.array : null,
          (rotation != null) ? rotation.array : null,
          (scaleFactor != null) ? scaleFactor.array : null,
          (scaleOrientation != null) ? scaleOrientation.array : null,
          (center != null) ? center.array : null);
    obj.translation = translation;
    obj.rotation = rotation;
    obj.scaleFactor = scaleFactor;
    obj.scaleOrientation = scaleOrientation;
    return obj;
  }

  /** Modifie l'element a la ligne et la colonne specifiees de la matrice. */
  public void setElement(int i, int j, float elt) {
    // Both indices must lie in 0 to 3; anything outside that range throws before the array is
    // touched.
    if (i < 0 || i >= 4)
      throw new IllegalArgumentException();
    if (j < 0 || j >= 4)
      throw new IllegalArgumentException();
    // Index i + 4 * j: setElement(1, 2, v) writes index 9.
    this.array[i + 4 * j] = elt;
  }

  /** Cet element point est cede de la ligne specifiee et de la colonne de la matrice. */
  public float getElement(int i, int j) {
    if (i < 0 || i >= 4)
      throw new IllegalArgumentException();
    if (j < 0 || j >= 4)
      throw new IllegalArgumentException();
    // Same layout as setElement: getElement(3, 1) reads index 7.
    return this.array[i + 4 * j];
  }

  /** Cette ligne peut etre extraite. */
  public float[] getRow(int i) {
    if (i < 0 || i >= 4)
      throw new IllegalArgumentException();
    // Gathers four entries spaced four apart into a new array: row 1 reads indices 1, 5, 9 and 13.
    float[] obj = new float[4];
    for (int j = 0; j < 4; j++)
      obj[j] = this.array[i + 4 * j]; 
    return obj;
  }

  /** Cette colonne peut etre extraite. */
  public float[] getColumn(int j) {
    if (j < 0 || j >= 4)
      throw new IllegalArgumentException();
    // Columns are contiguous in the array, so column 2 is copied from indices 8 to 11 (the end
    // index 12 is exclusive).
    return Arrays.copyOfRange(this.array, 4 * j, 4 * (j + 1));
  }

  private static native void checkSize();

  private static native void setValueFromHandle(float[] array, long peer);

  public float[] getValue() {
    // Returns the backing array itself, not a copy.
    return this.array;
  }

  protected SbMatrix(int size) {
    this.array = new float[size];
  }

  SbMatrix(long peer) {
    // this() zero-fills the matrix first; the native side then overwrites the values from the
    // handle peer.
    this();
    setValueFromHandle(this.array, peer);
  }

  public SbMatrix() {
    this(16);
    // The default matrix is all zeros, not the identity; identity and makeIdentity produce the
    // identity.
    setValue(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
  }

  /** Constructeur Initialise cette matrice avec matij. */
  public SbMatrix(float m00, float m01, float m02, float m03, float m10,
      float m11, float m12, float m13, float m20, float m21, float m22,
      float m23, float m30, float m31, float m32, float m33) {
    this(16);
    setValue(m00, m01, m02, m03, m10, m11, m12, m13, m20, m21, m22, m23, m30, m31, m32, m33);
  }

  /** Constructeur Initialise cette matrice avec m. */
  public SbMatrix(SbMatrix m) {
    this();
    // A null m throws NullPointerException inside setValue when its array is read.
    setValue(m);
  }

  /** Constructeur Initialise cette matrice avec un tableau. */
  public SbMatrix(float[] array) {
    this(16);
    // Null and length are checked here because setValue(float[]) checks neither.
    if (array == null)
      throw new IllegalArgumentException("Expected a non-null argument.");
    if (array.length != 16)
      throw new IllegalArgumentException("Expected size is 16.");
    setValue(array);
  }

  /**
   * Place les valeurs proposees dans valueAt-index de la matrice.
   */
  public void setValueAt(int index, float value) {
    // No range check of its own: an index outside 0 to 15 throws ArrayIndexOutOfBoundsException
    // from the array access.
    this.array[index] = value;
  }

  /** Rend les valeurs a valueAt-index de la matrice. */
  public float getValueAt(int index) {
    return this.array[index];
  }

  /**
   * Copie 16 valeurs du tableau a partir de start.
   */
  public SbMatrix setValue(float[] array, int start) {
    // start must leave 16 elements: with a length of 32, start 16 copies indices 16 to 31 and
    // start 17 throws.
    if (start < 0 || start > array.length - 16)
      throw new IllegalArgumentException();
    for (int i = 0; i < 16; i++)
      this.array[i] = array[start + i];
    return this;
  }

  /** Copie les 16 premieres valeurs du tableau. */
  public SbMatrix setValue(float[] array) {
    // A shorter array throws ArrayIndexOutOfBoundsException after the earlier values were copied,
    // leaving this matrix partly overwritten.
    for (int i = 0; i < 16; i++)
      this.array[i] = array[i];
    return this;
  }

  /**
   * Copie les valeurs de matrix.
   */
  public void setValue(SbMatrix matrix) {
    setValue(matrix.array);
  }

  /** Place les valeurs proposees dans la matrice. */
  public SbMatrix setValue(float m00, float m01, float m02, float m03, float m10,
      float m11, float m12, float m13, float m20, float m21, float m22,
      float m23, float m30, float m31, float m32, float m33) {
    // Arguments go to indices 0 to 15 in the order given, so m00 lands at index 0, m10 at index 4
    // and m33 at index 15.
    this.array[0] = m00;
    this.array[1] = m01;
    this.array[2] = m02;
    this.array[3] = m03;
    this.array[4] = m10;
    this.array[5] = m11;
    this.array[6] = m12;
    this.array[7] = m13;
    this.array[8] = m20;
    this.array[9] = m21;
    this.array[10] = m22;
    this.array[11] = m23;
    this.array[12] = m30;
    this.array[13] = m31;
    this.array[14] = m32;
    this.array[15] = m33;
    return this;
  }

  /** Multiplie cette matrice a droite avec la matrice m.
  * Le resultat est renvoye dans this. */
  public void multiply(SbMatrix m) {
    // Writes the product into this matrix's own array, whereas times, multLeft and multRight put
    // their result in a newly allocated matrix.
    multiplyImpl(this.array, (m != null) ? m.array : null);
  }

  /** Renvoie une matrice identite. */
  public static SbMatrix identity() {
    SbMatrix obj = new SbMatrix();
    // Starts from the zero matrix of the default constructor and lets identityImpl fill its array.
    identityImpl(obj.array);
    return obj;
  }

  public boolean equals(SbMatrix m2, float epsilon) {
    // Comparison with a tolerance; a null m2 is passed on as null to the native call.
    return equalsImpl1(this.array, (m2 != null) ? m2.array : null, epsilon);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true;
    // A null or non-SbMatrix argument gives false; only the arrays of two SbMatrix objects reach
    // equalsImpl.
    if (o instanceof SbMatrix m)
      return equalsImpl(this.array, m.array);
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same array that equals compares.
    return hashOf(array);
  }

  public static SbMatrix[] toArray(long peer, long size) {
    // Creates size zero matrices for toArrayImpl to fill from peer; the cast narrows size to int,
    // so it has to fit in an int.
    SbMatrix[] array = new SbMatrix[(int)size];
    for (int i = 0; i < size; i++)
      array[i] = new SbMatrix(); 
    toArrayImpl(peer, array);
    return array;
  }

  /** Renvoie dans une nouvelle matrice le produit de cette matrice par m. */
  public SbMatrix times(SbMatrix m) {
    SbMatrix obj = new SbMatrix();
    // The product goes into a new matrix, so neither this matrix nor m is used as the destination.
    timesImpl1(this.array, (m != null) ? m.array : null, obj.array);
    return obj;
  }

  /** Renvoie dans un nouveau vecteur le produit de cette matrice par v. */
  public SbVec4f times(SbVec4f v) {
    SbVec4f obj = new SbVec4f();
    // The result is a new SbVec4f; this matrix and v are only read by the call.
    timesImpl(this.array, (v != null) ? v.array : null, obj.array);
    return obj;
  }

  public boolean isInvertible() {
    return isInvertibleImpl(this.array);
  }

  public SbMatrix transpose() {
    SbMatrix m = new SbMatrix();
    // Writes into a new matrix rather than transposing this one in place.
    transposeImpl(this.array, m.array);
    return m;
  }

  public SbMatrix inverse() {
    SbMatrix m = new SbMatrix();
    inverseImpl(this.array, m.array);
    return m;
  }

  public void setTransform(SbVec3f translation, SbRotation rotation, SbVec3f scalefactor, SbRotation scaleorientation, SbVec3f center) {
    // Only this five-argument form passes a center; the four- and three-argument forms call
    // separate native methods instead of filling in a default center here in Java.
    setTransformImpl(this.array,
          (translation != null) ? translation.array : null,
          (rotation != null) ? rotation.array : null,
          (scalefactor != null) ? scalefactor.array : null,
          (scaleorientation != null) ? scaleorientation.array : null,
          (center != null) ? center.array : null);
  }

  /** Cree une matrice de transformation a partir des parametres specifies. */
  public void setTransform(SbVec3f translation, SbRotation rotation, SbVec3f scalefactor, SbRotation scaleorientation) {
    setTransformImpl2(this.array,
          (translation != null) ? translation.array : null,
          (rotation != null) ? rotation.array : null,
          (scalefactor != null) ? scalefactor.array : null,
          (scaleorientation != null) ? scaleorientation.array : null);
  }

  /**
  * Cree une matrice de transformation a partir des parametres specifies.
  */
  public void setTransform(SbVec3f translation, SbRotation rotation, SbVec3f scalefactor) {
    setTransformImpl1(this.array,
          (translation != null) ? translation.array : null,
          (rotation != null) ? rotation.array : null,
          (scalefactor != null) ? scalefactor.array : null);
  }

  public void setTranslate(SbVec3f translation) {
    setTranslateImpl(this.array, (translation != null) ? translation.array : null);
  }

  public void setRotate(SbRotation rotation) {
    setRotateImpl(this.array, (rotation != null) ? rotation.array : null);
  }

  public void setScale(float scalefactor) {
    // Single factor for all axes, while the SbVec3f overload below passes one factor per axis.
    setScaleImpl(this.array, scalefactor);
  }

  public void setScale(SbVec3f scalefactor) {
    setScaleImpl1(this.array, (scalefactor != null) ? scalefactor.array : null);
  }

  public SbMatrix multLeft(SbMatrix m) {
    SbMatrix obj = new SbMatrix();
    multLeftImpl(this.array, (m != null) ? m.array : null, obj.array);
    return obj;
  }

  public SbMatrix multRight(SbMatrix m) {
    SbMatrix obj = new SbMatrix();
    multRightImpl(this.array, (m != null) ? m.array : null, obj.array);
    return obj;
  }

  public SbVec3f multVecMatrix(SbVec3f src) {
    SbVec3f obj = new SbVec3f();
    multVecMatrixImpl(this.array, (src != null) ? src.array : null, obj.array);
    return obj;
  }

  public SbVec3f multMatrixVec(SbVec3f src) {
    SbVec3f obj = new SbVec3f();
    multMatrixVecImpl(this.array, (src != null) ? src.array : null, obj.array);
    return obj;
  }

  public SbVec4f multVec4Matrix(SbVec3f src) {
    SbVec4f obj = new SbVec4f();
    // Takes a three-component vector but returns a four-component result written by the native
    // call.
    multVec4MatrixImpl(this.array, (src != null) ? src.array : null, obj.array);
    return obj;
  }

  public SbVec4f multMatrixVec4(SbVec3f src) {
    SbVec4f obj = new SbVec4f();
    multMatrixVec4Impl(this.array, (src != null) ? src.array : null, obj.array);
    return obj;
  }

  public SbVec3f multDirMatrix(SbVec3f src) {
    SbVec3f obj = new SbVec3f();
    multDirMatrixImpl(this.array, (src != null) ? src.array : null, obj.array);
    return obj;
  }

  public SbLine multLineMatrix(SbLine src) {
    SbLine obj = new SbLine();
    // Works on the float line type SbLine, not the double-precision SbLined.
    multLineMatrixImpl(this.array, (src != null) ? src.array : null, obj.array);
    return obj;
  }

  public void scale(SbVec3f scalefactor) {
    scaleImpl(this.array, (scalefactor != null) ? scalefactor.array : null);
  }

  public void translate(SbVec3f translation) {
    translateImpl(this.array, (translation != null) ? translation.array : null);
  }

  /** Place dans cette matrice les valeurs de la matrice en double precision m. */
  public void setValue(SbMatrixd m) {
    // Passes the double array of m with this float array, so the values come from a
    // double-precision matrix into float storage.
    setValueImpl(this.array, (m != null) ? m.array : null);
  }

  public float det4() {
    return det4Impl(this.array);
  }

  public float det3() {
    return det3Impl1(this.array);
  }

  public float det3(int i, int j, int k, int l, int m, int n) {
    // The six indices reach the native call without any range check in Java.
    return det3Impl(this.array, i, j, k, l, m, n);
  }

  public void makeIdentity() {
    makeIdentityImpl(this.array);
  }

  public Decomposition decompose() {
    Decomposition obj = new Decomposition();
    SbVec3f translation = new SbVec3f();
    SbRotation rotation = new SbRotation();
    SbVec3f scaleFactor = new SbVec3f();
    SbRotation scaleOrientation = new SbRotation();
    // Same as decompose(center) but through decomposeImpl1, which takes no center argument.
    decomposeImpl1(this.array,
          (translation != null) ? translation.array : null,
          (rotation != null) ? rotation.array : null,
          (scaleFactor != null) ? scaleFactor.array : null,
          (scaleOrientation != null) ? scaleOrientation.array : null);
    obj.translation = translation;
    obj.rotation = rotation;
    obj.scaleFactor = scaleFactor;
    obj.scaleOrientation = scaleOrientation;
    return obj;
  }

  private static native void setValueImpl(float[] array, double[] matrixd);

  private static native void transposeImpl(float[] array, float[] result);

  private static native void inverseImpl(float[] array, float[] result);

  private static native void translateImpl(float[] array, float[] translation);

  private static native void multiplyImpl(float[] array, float[] m);

  private static native void multMatrixVecImpl(float[] array, float[] src, float[] dst);

  private static native void multVecMatrixImpl(float[] array, float[] src, float[] dst);

  private static native void multMatrixVec4Impl(float[] array, float[] src, float[] dst);

  private static native void multVec4MatrixImpl(float[] array, float[] src, float[] dst);

  private static native void multDirMatrixImpl(float[] array, float[] src, float[] dst);

  private static native void multLineMatrixImpl(float[] array, float[] src, float[] dst);

  private static native void scaleImpl(float[] array, float[] scalefactor);

  private static native void setTransformImpl1(float[] array, float[] translation, float[] rotation, float[] scalefactor);

  private static native void setTransformImpl2(float[] array, float[] translation, float[] rotation, float[] scalefactor, float[] scaleorientation);

  private static native void setTransformImpl(float[] array, float[] translation, float[] rotation, float[] scalefactor, float[] scaleorientation, float[] center);

  private static native void multRightImpl(float[] array, float[] m, float[] result);

  private static native void multLeftImpl(float[] array, float[] m, float[] result);

  private static native void setTranslateImpl(float[] array, float[] translation);

  private static native void setRotateImpl(float[] array, float[] rotation);

  private static native void setScaleImpl(float[] array, float scalefactor);

  private static native void setScaleImpl1(float[] array, float[] scalefactor);

  private static native boolean equalsImpl(float[] array, float[] m);

  private static native boolean equalsImpl1(float[] array, float[] m, float epsilon);

  private static native void identityImpl(float[] array);

  private static native void timesImpl1(float[] array, float[] m, float[] result);

  private static native boolean isInvertibleImpl(float[] array);

  private static native void timesImpl(float[] array, float[] v, float[] result);

  private static native float det4Impl(float[] array);

  private static native boolean factorImpl(float[] array, float[] r, float[] s, float[] u, float[] t, float[] proj);

  private static native float det3Impl(float[] array, int i, int j, int k, int l, int m, int n);

  private static native float det3Impl1(float[] array);

  private static native void makeIdentityImpl(float[] array);

  private static native void decomposeImpl(float[] array, float[] translation, float[] rotation, float[] scaleFactor, float[] scaleOrientation, float[] center);

  private static native void decomposeImpl1(float[] array, float[] translation, float[] rotation, float[] scaleFactor, float[] scaleOrientation);

  private static native void toArrayImpl(long peer, SbMatrix[] matrices);
}
