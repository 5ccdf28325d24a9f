/*
 * Checks SuiteAwareRunnerBuilder: a class with a static suite() method gets a runner that runs
 * that suite, and a class without one gets null. The suite wraps the JUnit 3 Sample case.
 */
package unnamed

import junit.framework.TestCase
import junit.framework.TestSuite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request

/** SuiteAwareRunnerBuilder, in plain JUnit: Robolectric's class loader keeps it from working. */
class SuiteRunnerTest {
    /** A JUnit 3 case; the second test fails. */
    class Sample : TestCase() {
        fun testPasses() = Unit
        fun testFails() = fail("fails")
    }

    class WithSuite {
        companion object {
            @JvmStatic
            fun suite(): junit.framework.Test = TestSuite(Sample::class.java)
        }
    }

    class WithoutSuite

    @Test
    fun runsTheClassSuiteMethodAndDeclinesOthers() {
        val runner = SuiteAwareRunnerBuilder().runnerForClass(WithSuite::class.java)
        val result = JUnitCore().run(Request.runner(runner))
        // Both of Sample's tests run, and only testFails fails.
        assertEquals(2 to 1, result.runCount to result.failureCount)
        assertNull(SuiteAwareRunnerBuilder().runnerForClass(WithoutSuite::class.java))
    }
}
