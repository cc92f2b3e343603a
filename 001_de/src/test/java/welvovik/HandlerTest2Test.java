package welvovik;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The calls the native host makes on HandlerTest2. */
public class HandlerTest2Test {

    @Test
    public void hostCallsGiveTheExpectedResults() {
        HandlerTest2 h = new HandlerTest2();
        assertEquals(7, h.summe(3, 4));
        assertEquals(5000000000L, h.summe(2000000000L, 3000000000L));
        assertEquals(5000000001L, h.summe(1, 5000000000L));
        assertEquals((byte) -126, h.summe((byte) 100, (byte) 30));
        assertEquals(4.0, h.summe(1.5, 2.5), 0.0);
        assertEquals('x', h.groesser('a', 'x'));
        assertEquals('x', h.groesser('x', 'a'));
        assertEquals("HalloWelt", h.add("Hallo", "Welt"));
    }
}
