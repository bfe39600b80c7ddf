/*
 * Holds a window from start up to end over an ff1 source and reads the source's arrays by index
 * relative to that window. The kind byte records which constructor built the object: 1 when given
 * a source and 0 for the no-argument form. toString branches on kind.
 */
package unnamed;

public final class ArraySlice {

    public int mark;
    public int start;
    public int end;
    public final byte kind;
    public Object source;

    public ArraySlice(ff1 source) {
        this.kind = (byte) 1;
        this.source = source;
    }

    /**
     * Gives the width of the window. For start 3 and end 7 it is 4. The result is negative if end
     * is below start.
     */
    public int size() {
        return this.end - this.start;
    }

    /**
     * Index i counts from start, so i = 0 reads c[start]. The cast throws ClassCastException if
     * source is not an ff1.
     */
    public final int getIntAt(int i) {
        return ((ff1) this.source).c[this.start + i];
    }

    public final Object getObjectAt(int i) {
        return ((ff1) this.source).e[this.end + i];
    }

    @Override
    public String toString() {
        // Kind 1 keeps Object's default text, and kind 0 gives an empty string.
        switch (this.kind) {
            case 1:
                return super.toString();
            default:
                return "";
        }
    }

    public ArraySlice() {
        this.kind = (byte) 0;
    }
}
