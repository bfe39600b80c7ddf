/*
 * Declares write, taking an object, an is lambda, a composer and an int, and reset, taking an
 * object.
 */
package unnamed;

public interface ContentWriter {
    void write(Object obj, is lambda, pt composer, int i);

    void reset(Object obj);
}
