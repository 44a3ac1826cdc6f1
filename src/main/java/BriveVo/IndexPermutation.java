package BriveVo;

import java.util.Arrays;
import java.util.Random;

/** Permutation with incremental expansion. */
public final class IndexPermutation {
  public final int[] permutation;
  public final int[] inverse;
  public final Random random;

  public IndexPermutation(Random random) {
    this(new int[0], random);
  }

  public IndexPermutation() {
    this(new Random());
  }

  /**
   * The array is kept as given. Values must be distinct and in 0..length-1; a value outside that
   * range throws ArrayIndexOutOfBoundsException here.
   */
  public IndexPermutation(int[] permutation, Random random) {
    this.permutation = permutation;
    this.random = random;
    this.inverse = new int[permutation.length];
    for (int i = 0; i < permutation.length; i++) {
      this.inverse[permutation[i]] = i;
    }
  }

  /**
   * Inserts the new indices 0..count-1 at random places and shifts old values up by count.
   * Example: [1,0] with count 1, position 1 gives [2,0,1].
   */
  public final IndexPermutation expand(int count) {
    // Pick random insertion points and a random order for the new indices
    int[] randoms = new int[count];
    int[] randomOrder = new int[count]; // random permutation of 0..count-1

    for (int i = 0; i < count; i++) {
      // Position equal to length means after every old entry; equal positions place the inserts
      // next to each other.
      randoms[i] = random.nextInt(permutation.length + 1);
      // Inside-out shuffle
      int insertPos = random.nextInt(i + 1);
      randomOrder[i] = randomOrder[insertPos];
      randomOrder[insertPos] = i;
    }

    // Sort random positions
    Arrays.sort(randoms);

    // Create new permutation
    int[] newPermutation = new int[permutation.length + count];
    int newIdx = 0;
    int oldIdx = 0;
    int inserted = 0;

    // Sorted positions make each insert fire when oldIdx reaches it; count 0 yields the same
    // values.
    while (newIdx < newPermutation.length) {
      if (inserted < count && oldIdx == randoms[inserted]) {
        newPermutation[newIdx++] = randomOrder[inserted++];
      } else {
        int oldValue = permutation[oldIdx++];
        newPermutation[newIdx++] = oldValue >= 0 ? oldValue + count : oldValue;
      }
    }

    // Seed the new instance's random from this one's
    return new IndexPermutation(newPermutation, new Random(random.nextLong()));
  }
}
