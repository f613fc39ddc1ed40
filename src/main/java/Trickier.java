/*
 * Multiplies five cycle lengths, each computed from a consecutive pair of constants, and repeats
 * until the Base64 text of the product's decimal string equals a fixed string, then prints a
 * message. Each length comes from multiplicativeOrder, which strips small factors and counts the
 * period of powers of one value modulo the other.
 */
import java.math.BigInteger;
import java.util.Base64;
import java.util.List;

public class Trickier {
    /**
     * Entries are read in pairs: 0 and 1 feed step1, 2 and 3 feed step2, and so on up to 8 and 9
     * for step5.
     */
    private static final List<Long> SUPER_SECRET_ANSWER =
            List.of(985116861123780000L, 571499236119400050L, 980834567280992424L, 127555579535568723L,
                    218866511470506900L, 507713816343537375L, 70789752368284950L, 727223919390155880L,
                    289075523174638200L, 169739533961765040L);

    public static void main(String[] args) {
        String str = "LTY5ODUzNDEzMTgzNTc3Nzg0MzI=";
        long result;
        do {
            // Every step is deterministic, so each pass gives the same product and the loop ends
            // after one pass or never; the long product wraps on overflow.
            result = step1() * step2() * step3() * step4() * step5();
        } while(!Base64.getEncoder().encodeToString((result+"").getBytes()).equals(str));

        System.out.println("Exited!");
    }

    static long step1() {
        return multiplicativeOrder(SUPER_SECRET_ANSWER.get(0), SUPER_SECRET_ANSWER.get(1));
    }

    static long step2() {
        return multiplicativeOrder(SUPER_SECRET_ANSWER.get(2), SUPER_SECRET_ANSWER.get(3));
    }

    static long step3() {
        return multiplicativeOrder(SUPER_SECRET_ANSWER.get(4), SUPER_SECRET_ANSWER.get(5));
    }

    static long step4() {
        return multiplicativeOrder(SUPER_SECRET_ANSWER.get(6), SUPER_SECRET_ANSWER.get(7));
    }

    static long step5() {
        return multiplicativeOrder(SUPER_SECRET_ANSWER.get(8), SUPER_SECRET_ANSWER.get(9));
    }

    static long multiplicativeOrder(long a, long m) {
        BigInteger a_ = BigInteger.valueOf(a);
        BigInteger m_ = BigInteger.valueOf(m);
        // strip all factors from 2 to 19 out of both values
        for(int i=2;i<20;i++) {
            BigInteger divisor = BigInteger.valueOf(i);
            // A zero value would loop here forever, since zero is divisible by every divisor.
            while(a_.mod(divisor).equals(BigInteger.ZERO))
                a_ = a_.divide(divisor);
            while(m_.mod(divisor).equals(BigInteger.ZERO))
                m_ = m_.divide(divisor);
        }
        // tortoise-and-hare over the powers of a_ modulo m_ until they meet on the cycle
        BigInteger tortoise = BigInteger.ONE;
        BigInteger hare = BigInteger.ONE;
        while(true) {
            hare = hare.multiply(a_).mod(m_);
            // Example: if stripping leaves a_ at 1, the hare is still 1 after its first move, so
            // it meets the tortoise here at once and the loop below returns 1.
            if(tortoise.equals(hare)) break;
            tortoise = tortoise.multiply(a_).mod(m_);
            hare = hare.multiply(a_).mod(m_);
            if(tortoise.equals(hare)) break;
        }

        // walk once around the cycle to measure its length
        long onePassLength = 0;
        while(true) {
            hare = hare.multiply(a_).mod(m_);
            onePassLength++;
            // The tortoise sits on the cycle, so the hare returns to it after exactly one period.
            if(tortoise.equals(hare)) break;
        }

        return onePassLength;
    }
}
