/*
 * Stand-in for the Leonids ParticleSystem: oneShot adds ImageViews of the drawable to the
 * activity's content FrameLayout (android.R.id.content) at the centre of the emitter view,
 * moves, turns, scales and fades them with ViewPropertyAnimator over the time to live (speeds
 * and acceleration in dp per millisecond, rotation speed in degrees per second, as Leonids),
 * then removes them.
 */
package com.plattysoft.leonids;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.plattysoft.leonids.modifiers.ScaleModifier;

import java.util.Random;

public class ParticleSystem {

    private final Activity activity;
    private final int maxParticles;
    private final int drawableRes;
    private final long timeToLive;
    private final float density;
    private final Random random = new Random();
    private float speedMin, speedMax;
    private float[] speedComponents;
    private float acceleration;
    private int accelerationAngle;
    private float rotationSpeedMin, rotationSpeedMax;
    private int initialRotationMin, initialRotationMax;
    private long fadeOut;
    private ScaleModifier scaleModifier;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRes;
        this.timeToLive = timeToLive;
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    /** Speed in any direction. */
    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        return this;
    }

    public ParticleSystem setSpeedByComponentsRange(float speedMinX, float speedMaxX, float speedMinY, float speedMaxY) {
        this.speedComponents = new float[]{speedMinX, speedMaxX, speedMinY, speedMaxY};
        return this;
    }

    /** Acceleration with its direction in degrees (90 = down). */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        this.rotationSpeedMin = minRotationSpeed;
        this.rotationSpeedMax = maxRotationSpeed;
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        return setRotationSpeedRange(rotationSpeed, rotationSpeed);
    }

    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
        this.initialRotationMin = minAngle;
        this.initialRotationMax = maxAngle;
        return this;
    }

    /**
     * Only whether the value is above zero matters in this stub: oneShot fades particles to
     * transparent over their whole time to live, whereas Leonids fades them over just the last
     * given milliseconds.
     */
    public ParticleSystem setFadeOut(long milliseconds) {
        this.fadeOut = milliseconds;
        return this;
    }

    /**
     * Keeps a single modifier, so a second call replaces the first; Leonids adds each modifier to
     * a list and applies them all.
     */
    public ParticleSystem addModifier(ScaleModifier modifier) {
        this.scaleModifier = modifier;
        return this;
    }

    public void oneShot(View emitter, int numParticles) {
        final ViewGroup parent = activity.findViewById(android.R.id.content);
        int[] emitterLocation = new int[2];
        int[] parentLocation = new int[2];
        emitter.getLocationInWindow(emitterLocation);
        parent.getLocationInWindow(parentLocation);
        float centreX = emitterLocation[0] - parentLocation[0] + emitter.getWidth() / 2f;
        float centreY = emitterLocation[1] - parentLocation[1] + emitter.getHeight() / 2f;
        float t = timeToLive;

        for (int i = 0; i < Math.min(numParticles, maxParticles); i++) {
            final ImageView particle = new ImageView(activity);
            particle.setImageResource(drawableRes);
            Drawable drawable = particle.getDrawable();
            int width = drawable == null ? 0 : drawable.getIntrinsicWidth();
            int height = drawable == null ? 0 : drawable.getIntrinsicHeight();
            parent.addView(particle, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            particle.setTranslationX(centreX - width / 2f);
            particle.setTranslationY(centreY - height / 2f);
            particle.setRotation(between(initialRotationMin, initialRotationMax));

            float vx;
            float vy;
            if (speedComponents != null) {
                vx = between(speedComponents[0], speedComponents[1]);
                vy = between(speedComponents[2], speedComponents[3]);
            } else {
                double angle = Math.toRadians(random.nextInt(360));
                float speed = between(speedMin, speedMax);
                vx = (float) (speed * Math.cos(angle));
                vy = (float) (speed * Math.sin(angle));
            }
            double accelerationRadians = Math.toRadians(accelerationAngle);
            float dx = (float) (vx * t + 0.5 * acceleration * Math.cos(accelerationRadians) * t * t) * density;
            float dy = (float) (vy * t + 0.5 * acceleration * Math.sin(accelerationRadians) * t * t) * density;

            // startMillis and endMillis are ignored here: the scale runs linearly from
            // initialValue to finalValue over the whole time to live, while Leonids scales only
            // within that window.
            float endScale = 1f;
            if (scaleModifier != null) {
                particle.setScaleX(scaleModifier.initialValue);
                particle.setScaleY(scaleModifier.initialValue);
                endScale = scaleModifier.finalValue;
            }
            particle.animate()
                    .setDuration(timeToLive)
                    .setInterpolator(new LinearInterpolator())
                    .translationXBy(dx)
                    .translationYBy(dy)
                    .rotationBy(between(rotationSpeedMin, rotationSpeedMax) * t / 1000f)
                    .scaleX(endScale)
                    .scaleY(endScale)
                    .alpha(fadeOut > 0 ? 0f : 1f)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            parent.removeView(particle);
                        }
                    });
        }
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }
}
