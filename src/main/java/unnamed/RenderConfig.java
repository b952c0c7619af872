/*
 * Immutable render settings: id, layer index, three track flags, x and y scale, and a strength.
 */
package unnamed;

public class RenderConfig
{
    public final int strength;
    public final double scaleX;
    public final double scaleY;
    /**
     * Holds the LayerIndex, while layer holds the TrackFlags.
     */
    public final LayerIndex flags;
    public final TrackFlags layer;
    public final long id;

    public RenderConfig(long id, LayerIndex flags, TrackFlags layer, int unused1, int unused2, double sx, double sy, int strength)
    {
        this.id = id;
        this.flags = flags;
        this.layer = layer;
        this.scaleX = sx;
        this.scaleY = sy;
        this.strength = strength;
    }

    public static class TrackFlags
    {
        public final boolean enabledC;
        public final boolean enabledA;
        public final boolean enabledB;

        /**
         * Arguments a, b, c set enabledA, enabledB, enabledC; match fields by name, not by
         * declaration order.
         */
        public TrackFlags(boolean a, boolean b, boolean c)
        {
            enabledA = a;
            enabledB = b;
            enabledC = c;
        }
    }

    public static class LayerIndex
    {
        public final int index;

        public LayerIndex(int index, int unused)
        {
            this.index = index;
        }
    }
}
