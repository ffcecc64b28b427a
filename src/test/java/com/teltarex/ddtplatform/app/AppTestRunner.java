package com.teltarex.ddtplatform.app;

import android.animation.ValueAnimator;

import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_GlobalInfo;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric with the gateway: starts it before the app is created, and shares its classes
 * (package gateway) between the test and the app's sandbox, so both see the one running gateway.
 * Every test that starts the app's Application runs with it; after each test it puts back the
 * app state that outlives a test's Application in the sandbox (see {@link AnimationsOff#afterTest}).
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

        /**
         * The next test starts as a visitor at a fresh start. The app keeps its member, whether its
         * main screen has started and which module it is in in a static singleton
         * (PublicProject_CommonModule_Application), its login flag and the home event images it has
         * shown in cached settings objects, and its screens' subscriptions in the process-wide
         * EventBus; all of these outlive one test's Application in the sandbox. This drops the
         * member as the app's logout does, puts the module flags back to their defaults, forgets
         * the event images shown (as at first install), and gives the next test a new EventBus, so
         * that screens a test left open receive no later test's events.
         */
        @Override
        public void afterTest(Method method) {
            try {
                PublicProject_CommonModule_Application app = PublicProject_CommonModule_Application.getInstance();
                app.setUserInfoBean(null);
                PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_PutUserLogingStatusCache(false);
                PublicProject_CommonModule_SharePer_GlobalInfo.getInstance();
                PublicProject_CommonModule_SharePer_GlobalInfo.sharePre_PutIsShowEventImg("");
                PublicProject_CommonModule_Application.isCityWideModule = false;
                PublicProject_CommonModule_Application.userCenterCountdown = false;
                set(PublicProject_CommonModule_Application.class, app, "mainAppIsStart", false);
                set(EventBus.class, null, "defaultInstance", null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } finally {
                super.afterTest(method);
            }
        }

        private static void set(Class<?> cls, Object target, String name, Object value) throws ReflectiveOperationException {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        }
    }
}
