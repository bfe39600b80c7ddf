/*
 * A CommandBase with no members of its own, shared through INSTANCE.
 */
package unnamed;

public final class EmptyCommand extends CommandBase {
  public static final EmptyCommand INSTANCE = new EmptyCommand();
}
