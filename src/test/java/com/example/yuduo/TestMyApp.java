package com.example.yuduo;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The application Robolectric runs the tests with (it takes "Test" + the manifest's application class when there is one):
 * MyApp itself, which after each test lets the answers to that test's requests arrive, so that none lands in the next one.
 */
public class TestMyApp extends MyApp implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Backend.settle();
    }
}
