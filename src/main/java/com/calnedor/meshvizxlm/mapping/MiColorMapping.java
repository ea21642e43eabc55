/*
 * Maps a value of type V to a color C, and reports the value range and a long time stamp.
 */
package com.calnedor.meshvizxlm.mapping;

public interface MiColorMapping<V,C> {
	public C getColor( V value );
    public V getMin();
    public V getMax();
    public long getTimeStamp();
}
