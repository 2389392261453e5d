/*
 * Holds data-binding resource ID constants; its only constant, _all, is 0.
 */
package all.universal.tv.remote.control;

public class BR {
  public static final int _all = 0;
}
