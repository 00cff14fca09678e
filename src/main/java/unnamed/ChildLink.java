/*
 * Links a child to its parent job; tryHandle returns whether the parent took the child's failure.
 */
package unnamed;

/**
 * A child's link to its parent job: the parent is asked to handle a child's failure.
 */
public interface ChildLink {
    boolean tryHandle(Throwable cause);

    ParentJob getParent();
}
