/*
 * Reading vk1.a loads and initializes vk1 first, and beginFlag always ends up true.
 */
package unnamed;

public interface BeginFlagHolder {
    boolean beginFlag = computeBeginFlag();

    static boolean computeBeginFlag() {
        vk1 instance = vk1.a;
        return true;
    }
}
