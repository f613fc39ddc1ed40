/*
 * Checks that Trickier.main finishes within five minutes printing only "Exited!", and that
 * Trickier.multiplicativeOrder returns the expected cycle length in four cases.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

class TrickierTest {

    @Test
    void mainEndsAndPrintsExited() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream original = System.out;
        // Autoflush pushes each printed line into the buffer, so nothing is left unflushed when it
        // is read.
        System.setOut(new PrintStream(out, true));
        try {
            // The lambda runs in a separate thread that is abandoned after five minutes, so a
            // hanging main fails the test instead of blocking it.
            assertTimeoutPreemptively(Duration.ofMinutes(5), () -> Trickier.main(new String[0]));
        } finally {
            // Restoring in finally keeps later tests printing to the console even when main throws
            // or times out.
            System.setOut(original);
        }
        // Trim removes surrounding whitespace such as a trailing line terminator, so only the
        // message text is compared.
        assertEquals("Exited!", out.toString().trim());
    }

    @Nested
    class MultiplicativeOrder {

        @Test
        void primeModulus() {
            // 23 = -6 mod 29: (-6)^2 = 7, (-6)^4 = 20, (-6)^7 = 20 * 7 * -6 = 1
            assertEquals(7, Trickier.multiplicativeOrder(23, 29));
        }

        @Test
        void factorsTwoToNineteenAreStrippedFromBoth() {
            // 874 = 2 * 19 * 23 and 696 = 8 * 3 * 29 reduce to 23 and 29
            assertEquals(7, Trickier.multiplicativeOrder(874, 696));
        }

        @Test
        void baseSharingAFactorWithTheModulusHasATailBeforeTheCycle() {
            // 667 = 23 * 29: 1 is never reached again; mod 23 the powers of 29 = 6 cycle with length 11
            assertEquals(11, Trickier.multiplicativeOrder(29, 667));
        }

        @Test
        void modulusReducedToOneGivesOne() {
            // 9699690 = 2 * 3 * 5 * 7 * 11 * 13 * 17 * 19
            assertEquals(1, Trickier.multiplicativeOrder(23, 9699690));
        }
    }
}
