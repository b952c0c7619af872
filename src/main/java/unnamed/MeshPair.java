/*
 * Bundles one or two mesh groups with a count. sameGroup records whether both slots hold the same
 * group object. A group is an array of parts, and each part keeps a group index, a type and uv and
 * position arrays whose lengths are checked against each other.
 */
package unnamed;

public final class MeshPair {
  public final MeshGroup primary;
  public final MeshGroup secondary;
  public final int count;
  public final boolean sameGroup;

  public MeshPair(MeshGroup group, int count) {
    this.primary = group;
    this.secondary = group;
    this.count = count;
    this.sameGroup = true;
  }

  public MeshPair(MeshGroup primary, MeshGroup secondary, int count) {
    this.primary = primary;
    this.secondary = secondary;
    this.count = count;
    // This is an identity comparison, so two distinct groups with equal parts still give false.
    this.sameGroup = primary == secondary;
  }

  public static final class MeshGroup {
    public final MeshPart[] parts;

    public MeshGroup(MeshPart ... parts) {
      this.parts = parts;
    }
  }

  public static final class MeshPart {
    public final int groupIndex;
    public final float[] uvs;
    public final float[] positions;
    public final int type;

    /**
     * For three vertices, uvs of length 9 and positions of length 6 give 18 on both sides of the
     * check. The long arithmetic keeps very long arrays from overflowing.
     */
    public MeshPart(int groupIndex, float[] uvs, float[] positions, int type) {
      this.groupIndex = groupIndex;
      // both arrays must describe the same number of vertices: three values each in uvs, two in positions
      Checks.checkArgument(uvs.length * 2L == (long) positions.length * 3);
      this.uvs = uvs;
      this.positions = positions;
      this.type = type;
    }
  }
}
