/*
 * Uses the library accumulator behaviour unchanged, under a shorter class name.
 */
import de.alvifen.units.DefaultAccumulator;

public class Accumulator extends DefaultAccumulator{

}
