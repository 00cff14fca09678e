/*
 * Packs several unrelated one-argument callbacks into one SelectorFunction, with kind choosing the
 * branch that invoke runs. Each branch casts target and argument to its own types. Depending on
 * kind, it returns the holder's computed value, completes a handler, forwards a descriptor to a
 * resolver sink, or looks up a built-in class by name. The remaining branches cancel an OkHttp
 * RealCall, dispose a Cancelable, or cancel a task. Most branches return the shared unit value.
 * Lookup and descriptor failures go through the error helpers instead.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import okhttp3.internal.connection.RealCall;

public final class DispatchFunction implements SelectorFunction {
    // Selects which callback invoke runs on target
    public final int kind;
    public final Object target;

    public DispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        UnitValue unit = UnitValue.INSTANCE;
        Object receiver = this.target;
        // target and argument must have the types that the chosen case casts them to, otherwise a
        // ClassCastException is thrown. Any kind above 5 falls to the default cancellation branch.
        switch (this.kind) {
            case 0:
                InvokeContext context = (InvokeContext) argument;
                LazyHolder holder = (LazyHolder) receiver;
                context.getClass();
                // context is only null-checked. The result comes from the supplier of the holder's
                // source.
                return (ComputedValue) holder.source.supplier.invoke();
            case 1:
                Throwable error = (Throwable) argument;
                // A null error means normal completion, so the handler is completed with the unit
                // value.
                if (error != null) {
                    ((CompletionHandler) receiver).completeExceptionally(error);
                } else {
                    ((CompletionHandler) receiver).complete(unit);
                }
                return unit;
            case 2:
                DeclarationDescriptor descriptor = (DeclarationDescriptor) argument;
                if (descriptor != null) {
                    ((Resolver) receiver).sink.accept(descriptor);
                    return unit;
                }
                ErrorThrowers.illegalArgument("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null");
                return null;
            case 3:
                DeclarationName name = (DeclarationName) argument;
                ModuleDescriptor moduleDescriptor = ((ClassFinder) receiver).module();
                QualifiedName fqName = BuiltInPackages.builtInsPackage;
                PackageScope builtInsPackageScope = moduleDescriptor.getPackage(fqName).memberScope;
                if (builtInsPackageScope == null) {
                    ClassFinder.reportNull(11);
                    throw null;
                }
                ClassifierDescriptor classifier = builtInsPackageScope.getContributedClassifier(name, 4);
                if (classifier != null) {
                    // A classifier that is not a class fails with AssertionError. A missing one is
                    // reported under the built-ins package name extended with name.
                    if (classifier instanceof ClassDescriptor) {
                        return classifier;
                    }
                    throw new AssertionError("Must be a class descriptor " + name + ", but was " + ((Object) classifier));
                }
                ErrorReports.reportError("Built-in class ", fqName.child(name), " is not found");
                return null;
            case 4:
                ((RealCall) receiver).cancel();
                return unit;
            case 5:
                ((Cancelable) receiver).dispose();
                return unit;
            default:
                Throwable cancellationCause = (Throwable) argument;
                // With no cause, nothing is cancelled. Only the cause's message is carried into
                // the new CancellationException, not the cause object itself.
                if (cancellationCause != null) {
                    ((CancellableTask) receiver).cancel(new CancellationException(cancellationCause.getMessage()));
                }
                return unit;
        }
    }
}
