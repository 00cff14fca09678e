/*
 * One step that turns a request and its context into an object.
 */
package unnamed;

public interface RequestStep {

    Object apply(RequestContext context, Request request);
}
