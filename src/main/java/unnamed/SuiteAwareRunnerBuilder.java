/*
 * JUnit builder that wraps classes with a suite method in SuiteMethod and returns null for the
 * others, leaving those to other builders.
 */
package unnamed;

import org.junit.internal.runners.SuiteMethod;
import org.junit.runner.Runner;
import org.junit.runners.model.RunnerBuilder;

/**
 * Builds a runner only for test classes that declare a suite() method.
 */
public class SuiteAwareRunnerBuilder extends RunnerBuilder {

    @Override
    public Runner runnerForClass(Class<?> testClass)
            throws Throwable {
        if (hasSuiteMethod(testClass))
            return new SuiteMethod(testClass);
        return null;
    }

    public boolean hasSuiteMethod(Class<?> testClass) {
        try {
            // getMethod sees only public methods, inherited ones included, and does not check the
            // return type.
            testClass.getMethod("suite");
        } catch (NoSuchMethodException e) {
            return false;
        }
        return true;
    }
}
