package com.teltarex.ddtplatform.app;

import android.animation.ValueAnimator;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Method;

/**
 * Robolectric with the gateway: starts it before the app is created, and shares its classes
 * (package gateway) between the test and the app's sandbox, so both see the one running gateway.
 * Every test that starts the app's Application runs with it.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        AppTestSupport.gateway();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("gateway").build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return AnimationsOff.class;
    }

    /**
     * Animations end at once, as with a device's "animations off" setting. Robolectric advances
     * its clock frame by frame while an animation runs, so a screen that restarts an animation
     * from a timer as long as the animation (the group-buy notice roll) would never let the
     * looper go idle.
     */
    public static class AnimationsOff extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            ValueAnimator.setDurationScale(0f);
        }
    }
}
