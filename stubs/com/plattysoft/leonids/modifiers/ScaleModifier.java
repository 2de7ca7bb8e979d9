/*
 * Stand-in for the Leonids ScaleModifier: particles of a ParticleSystem grow from the initial
 * to the final scale between startMillis and endMillis of their life.
 */
package com.plattysoft.leonids.modifiers;

public class ScaleModifier {

    public final float initialValue;
    public final float finalValue;
    public final long startMillis;
    public final long endMillis;

    public ScaleModifier(float initialValue, float finalValue, long startMillis, long endMillis) {
        this.initialValue = initialValue;
        this.finalValue = finalValue;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
