/*
 * Declares an empty public class, with no fields, methods or behaviour of its own.
 */
package all.universal.tv.remote.control;

public class DataBindingTriggerClass {
}
