/*
 * Declares an empty marker interface with no members.
 */
package ads;

public interface Scope {}
