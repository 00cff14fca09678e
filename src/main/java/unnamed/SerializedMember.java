/*
 * Accessors for a declaration's return type, type parameters, visibility and extension receiver,
 * each as its own type.
 */
package unnamed;

/**
 * A declaration loaded from serialized metadata, with the tables it was read with.
 */
public interface SerializedMember {
    ReturnTypeSelector getReturnType();

    ParameterTable getTypeParameters();

    CallbackAdapter getVisibility();

    ReceiverInfo getExtensionReceiver();
}
