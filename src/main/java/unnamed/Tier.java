/*
 * Fixed set of levels 0 to 10, each flagged as paired or not, with level 10 present in both forms.
 * VALUES lists them so that the index equals the level for levels 0 to 9.
 */
package unnamed;

public class Tier {
  public static final Tier LEVEL_0 = new Tier(0, false);
  public static final Tier LEVEL_1 = new Tier(1, true);
  public static final Tier LEVEL_2 = new Tier(2, false);
  public static final Tier LEVEL_3 = new Tier(3, true);
  public static final Tier LEVEL_4 = new Tier(4, false);
  public static final Tier LEVEL_5 = new Tier(5, true);
  public static final Tier LEVEL_6 = new Tier(6, false);
  public static final Tier LEVEL_7 = new Tier(7, true);
  public static final Tier LEVEL_8 = new Tier(8, false);
  public static final Tier LEVEL_9 = new Tier(9, true);
  public static final Tier LEVEL_10_LOW = new Tier(10, false);
  public static final Tier LEVEL_10_HIGH = new Tier(10, true);

  public static final Tier[] VALUES = {LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7, LEVEL_8, LEVEL_9, LEVEL_10_LOW, LEVEL_10_HIGH};

  public final int level;
  public final boolean paired;

  private Tier(int value, boolean paired) {
    this.level = value;
    this.paired = paired;
  }

  public boolean isBefore(Tier other) {
    // True for a lower level, or for an equal level when this tier is unpaired or is LEVEL_9. So
    // LEVEL_10_LOW is before LEVEL_10_HIGH, but not the reverse.
    return level < other.level || (!paired || LEVEL_9 == this) && level == other.level;
  }

  public Tier next() {
    // Paired tiers return themselves; unpaired ones move to the next index, so LEVEL_2 gives
    // LEVEL_3 and LEVEL_10_LOW gives LEVEL_10_HIGH.
    return paired ? this : VALUES[level + 1];
  }
}
