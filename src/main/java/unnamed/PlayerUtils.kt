/*
 * Gathers static helpers for a media app on one companion object: media3 player and media-source
 * construction, MP4 metadata and PSSH box parsing and building, subtitle cue chunking, Material
 * and AppCompat theme checks, coroutine start and blocking helpers, Room blocking access, Kotlin
 * type approximation, Ktor response body reading and polymorphic serializer lookup. On the player
 * path, createPlayer and createMediaSource both call createHttpDataSourceFactory, and those calls
 * share the one bandwidth meter held in bandwidthMeter, which getOrCreateBandwidthMeter creates
 * under a lock on first use. The styled-attribute readers always run checkCompatibleTheme and then
 * checkTextAppearance before they read anything, so a theme that fails either check throws before
 * a TypedArray is handed out. The abstract instance members form a separate contract that
 * subclasses fill in, and the constructor's variant value changes only hashCode and toString.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.res.TypedArray
import android.graphics.Color
import android.media.MediaCodec
import android.net.Uri
import android.os.Looper
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView

import androidx.media3.exoplayer.dash.DashMediaSource.Factory as DashMediaSourceFactory
import androidx.media3.exoplayer.hls.HlsMediaSource.Factory as HlsMediaSourceFactory

import com.zaltatix.mobile.devcode.R

import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.UUID
import java.util.concurrent.locks.LockSupport

/**
 * Abstract base whose only state is variant; subclasses implement the text-view and future
 * compare-and-swap members, while every helper lives in the companion and needs no instance.
 */
abstract class PlayerUtils(@JvmField val variant: Int) {

    /**
     * For variant 26 the hash comes from toString, which is the Kotlin simple class name, so two
     * instances of the same subclass hash alike; every other variant keeps the identity-based hash
     * from Any.
     */
    override fun hashCode(): Int {
        return when (variant) {
            26 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (variant) {
            26 -> {
                // The !! makes toString throw a NullPointerException when the reflection factory
                // reports no simple name for the runtime class, so variant 26 should only be used
                // by classes that have one.
                ReflectionHolder.factory.getOrCreateKotlinClass(javaClass).getSimpleName()!!
            }
            else -> super.toString()
        }
    }

    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun isEnabled(): Boolean

    /**
     * putNext and putThread receive a waiter and the value to store in it; as with the cas
     * members, how the write is done and how it is made visible to other threads is left to each
     * subclass.
     */
    abstract fun putNext(waiter: Waiter?, next: Waiter?)

    abstract fun putThread(waiter: Waiter?, thread: Thread?)

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    /**
     * Each cas member takes the future, the value expected in one of its slots and the
     * replacement, and reports the outcome as a Boolean; the compare and the swap are performed by
     * the subclass.
     */
    abstract fun casListeners(future: ResolvableFuture?, expect: Listener?, update: Listener?): Boolean

    abstract fun casValue(future: ResolvableFuture?, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: ResolvableFuture?, expect: Waiter?, update: Waiter?): Boolean

    abstract fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod?

    abstract fun clearListeners(future: ResolvableFuture?): Listener?

    abstract fun clearWaiters(future: ResolvableFuture?): Waiter?

    companion object {
        // Shared meter, null until the first getOrCreateBandwidthMeter call; that method is the
        // only writer shown here, and it runs under the companion lock, so callers should go
        // through it rather than read this field directly.
        @JvmField
        var bandwidthMeter: BandwidthMeter? = null

        @JvmField
        val resumeToken = Symbol("RESUME_TOKEN", 3)

        // Policy built with 0 and handed to every loader from createMediaLoader; createPlayer and
        // createMediaSource build their own policies with 10 and 15 instead of sharing this one.
        @JvmField
        val loadErrorHandlingPolicy = RetryPolicy(0)

        // One shared empty array, so callers that need an empty serializer list do not allocate a
        // fresh one each time.
        @JvmField
        val emptySerializers = emptyArray<SerializationStrategy>()

        // Read by checkTheme through checkCompatibleTheme on every call; a theme lacking
        // colorPrimary fails the AppCompat check.
        @JvmField
        val appCompatCheckAttrs = intArrayOf(R.attr.colorPrimary)

        // Checked only when the enforcement flag asks for a Material theme and the theme does not
        // itself declare isMaterialTheme as true.
        @JvmField
        val materialCheckAttrs = intArrayOf(R.attr.colorPrimaryVariant)

        // Each call makes a new SizedBuffer of the given capacity, so loaders never share a
        // buffer, while all of them share the one loadErrorHandlingPolicy above.
        @JvmStatic
        fun createMediaLoader(capacity: Int, handler: ElementHandler): ComponentBundle {
            val buffer = SizedBuffer(capacity)
            return ComponentBundle(buffer, handler, loadErrorHandlingPolicy)
        }

        // An attribute pointing at a color resource is loaded through context.getColor; an
        // attribute holding an inline value returns its raw data; an unresolved attribute returns
        // 0, which callers cannot tell apart from a resolved value of 0.
        @JvmStatic
        fun resolveColorAttr(context: Context, attributeResId: Int): Int {
            val typedValue: TypedValue? = CommonUtils.resolveAttribute(context, attributeResId)
            val attributeData: Int? =
                typedValue?.let { value ->
                    if (value.resourceId != 0) context.getColor(value.resourceId)
                    else value.data
                }
            return attributeData ?: 0
        }

        // Same resolution as resolveColorAttr, but a missing attribute throws
        // IllegalArgumentException naming the view's canonical class name and the attribute's
        // resource name, so the theme setup error shows up where the view is built.
        @JvmStatic
        fun requireThemeColor(view: View, attributeResId: Int): Int {
            val context = view.context
            val themeContext = view.context
            val canonicalName = view.javaClass.canonicalName
            val colorValue: TypedValue =
                CommonUtils.resolveAttribute(themeContext, attributeResId)
                    ?: run {
                        val message =
                            "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant)."
                        throw IllegalArgumentException(
                            String.format(
                                message,
                                canonicalName,
                                themeContext.resources.getResourceName(attributeResId),
                            )
                        )
                    }
            return if (colorValue.resourceId != 0) context.getColor(colorValue.resourceId)
                else colorValue.data
        }

        // Walks up containing declarations and returns the outermost classifier directly under a
        // package fragment. For a member of Inner nested in Outer in package p, the member's
        // container is Inner, whose own container Outer is not a package, so the walk recurses on
        // Inner; Inner's container Outer sits in p, so Outer is returned. Null comes back when the
        // start has no container, is itself a package fragment, or ends on a non-classifier.
        @JvmStatic
        fun findParentContainer(currentContainer: DeclarationDescriptor): ClassifierDescriptor? {
            val container = currentContainer.getContainingDeclaration()
            if (container != null && currentContainer !is PackageFragmentDescriptor) {
                if (container.getContainingDeclaration() !is PackageFragmentDescriptor) {
                    return findParentContainer(container)
                }
                if (container is ClassifierDescriptor) {
                    return container
                }
            }
            return null
        }

        // Shape of a delegated-property getter: the property reference is ignored and the result
        // is whatever block.invoke() returns on this call.
        @JvmStatic
        fun invokeBlock(
            block: LazyValue,
            @Suppress("UNUSED_PARAMETER")
            ctx: ReflectableProperty,
        ): Any? {
            return block.invoke()
        }

        // The short name is checked first as a cheap filter. After that, a listed fully-qualified
        // name with no value parameters is enough. Otherwise a built-in member qualifies when
        // any declaration it overrides qualifies.
        @JvmStatic
        fun hasBuiltinSpecialPropertyFqName(member: CallableMemberDescriptor): Boolean {
            if (!SpecialProperties.specialShortNames.contains(member.getName())) return false
            if (CollectionUtils.containsElement(SpecialProperties.specialFqNames, DescriptorUtils.fqNameOrNull(member)) &&
                member.getValueParameters().isEmpty()
            ) return true
            // A member outside the built-ins stops here even if it overrides a listed one, so only
            // built-in members can qualify through their overrides.
            if (!BuiltInsHelper.isBuiltIn(member)) return false
            val overridden = member.getOverriddenDescriptors()
            // With no overridden declarations there is nothing left to qualify through, so the
            // result is false.
            if (overridden.isEmpty()) return false
            // true when any overridden declaration qualifies
            for (descriptor in overridden) {
                // The cast assumes every overridden declaration is a callable member; the
                // recursion ends because each step moves to declarations that this member
                // overrides.
                if (hasBuiltinSpecialPropertyFqName(descriptor as CallableMemberDescriptor)) return true
            }
            return false
        }

        @JvmStatic
        fun invariantProjection(type: KType): KTypeProjection {
            return KTypeProjection(KVariance.INVARIANT, type)
        }

        @JvmStatic
        fun isValueMissing(holder: OptionalValue): Boolean {
            return holder.getValue() == null
        }

        // The scope and the extra context are merged first. A LAZY start gets a
        // LazyStandaloneCoroutine that keeps the block and runs it only when started later, while
        // every other start mode gets a plain StandaloneCoroutine. start() is then given the
        // coroutine itself as receiver, and the same object is returned as the job handle.
        @JvmStatic
        fun launch(
            scope: CoroutineScope,
            context: CoroutineContext,
            start: CoroutineStart,
            block: SuspendBlock,
        ): StandaloneCoroutine {
            val newContext = ContextUtils.newCoroutineContext(scope, context)
            val coroutine: StandaloneCoroutine =
                if (start == CoroutineStart.LAZY) LazyStandaloneCoroutine(newContext, block)
                else StandaloneCoroutine(newContext, true, true)
            coroutine.start(start, coroutine, block)
            return coroutine
        }

        @JvmStatic
        fun launchDefault(
            scope: CoroutineScope,
            context: CoroutineContext,
            block: SuspendBlock,
            mask: Int,
        ): StandaloneCoroutine {
            // Bit 0 of mask replaces the caller's context with EmptyCoroutineContext, and the
            // start mode is always DEFAULT. mask 1 or 3 gives the empty context; mask 0 or 2 keeps
            // the given context.
            return launch(
                scope,
                if ((mask and 1) != 0) EmptyCoroutineContext.INSTANCE else context,
                CoroutineStart.DEFAULT,
                block,
            )
        }

        @JvmStatic
        fun asyncDefault(
            scope: CoroutineScope,
            context: CoroutineContext,
            block: SuspendBlock,
            mask: Int,
        ): DeferredCoroutine {
            // Same mask rule as launchDefault; there is no lazy path, so the deferred coroutine
            // always starts at once with DEFAULT.
            val newContext = ContextUtils.newCoroutineContext(
                scope,
                if ((mask and 1) != 0) EmptyCoroutineContext.INSTANCE else context,
            )
            val deferred = DeferredCoroutine(newContext, true, true)
            deferred.start(CoroutineStart.DEFAULT, deferred, block)
            return deferred
        }

        @JvmStatic
        fun layerColor(alpha: Float, background: Int, overlay: Int): Int {
            // The overlay's own alpha is scaled by the factor and rounded before compositing over
            // the background. For an overlay alpha of 200 and a factor of 0.5, the new alpha is
            // Math.round(100.0) = 100.
            return ColorMath.compositeColors(
                ColorMath.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alpha)),
                background,
            )
        }

        @JvmStatic
        fun obtainStyledAttributes(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int,
            vararg textAppearanceResIndices: Int,
        ): TypedArray {
            // Both checks run before any value is read, so a theme that fails either one throws
            // instead of returning attributes; the caller owns the returned TypedArray and has to
            // recycle it.
            checkCompatibleTheme(context, set, defStyleAttr, defStyleRes)
            checkTextAppearance(context, set, attrs, defStyleAttr, defStyleRes, *textAppearanceResIndices)
            return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
        }

        @JvmStatic
        fun obtainTintedStyledAttributes(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int,
            vararg textAppearanceResIndices: Int,
        ): TintTypedArray {
            // Same checks as obtainStyledAttributes; the returned array is wrapped in
            // TintTypedArray together with the context.
            checkCompatibleTheme(context, set, defStyleAttr, defStyleRes)
            checkTextAppearance(context, set, attrs, defStyleAttr, defStyleRes, *textAppearanceResIndices)
            return TintTypedArray(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes))
        }

        @JvmStatic
        fun scanParentsForHint(info: EditorInfo, connection: InputConnection?, view: TextView) {
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        // The cues active at an event time last until the next event time. That is why the last
        // index has no end: it fails Preconditions.checkState and nothing is emitted.
        @JvmStatic
        fun emitChunksForPeriod(subtitle: Subtitle, eventIndex: Int, output: CueConsumer) {
            val startTimeUs = subtitle.getEventTime(eventIndex)
            val cues = subtitle.getCues(startTimeUs)
            // When the event time has no cues, nothing is emitted and the last-index check is
            // skipped as well.
            if (!cues.isEmpty()) {
                if (eventIndex == subtitle.getEventTimeCount() - 1) {
                    Preconditions.checkState(false)
                    return
                }
                // A period runs from its event time to the next one. Events at 1000 and 3000 give
                // a chunk that starts at 1000 and lasts 2000 us; two equal event times give 0 and
                // emit nothing.
                val durationUs = subtitle.getEventTime(eventIndex + 1) - subtitle.getEventTime(eventIndex)
                if (durationUs > 0L) {
                    output.accept(CuesWithTiming(cues, startTimeUs, durationUs))
                }
            }
        }

        @JvmStatic
        fun parseCoverArt(metadata: ParsableBytes): PictureFrame? {
            // Expected layout: a size int, a type int, a flags int whose low 24 bits name the
            // image format, four more bytes, then the image bytes. The first int read is the atom
            // size.
            var pictureAtomSize: Int = metadata.readInt()
            // 1684108385 is the 'data' atom type
            if (metadata.readInt() == 1684108385) {
                val fullVersionInt: Int = metadata.readInt()
                // The top byte of the flags word is masked away; format 13 maps to JPEG, 14 to
                // PNG, and any other value is logged and returns null.
                val format: Int = fullVersionInt and 0xffffff
                val mimeType: String? =
                    if (format == 13) "image/jpeg"
                    else if (format == 14) "image/png" else null
                if (mimeType == null) {
                    StringHelpers.logWithValue(format, "Unrecognized cover art flags: ", "MetadataUtil")
                    return null
                }
                metadata.skipBytes(4)
                // The 16 bytes already consumed (size, type, flags and the four skipped bytes) are
                // subtracted from the advertised size. An atom size of 1040 leaves 1024 picture
                // bytes.
                pictureAtomSize -= 16
                val pictureData = ByteArray(pictureAtomSize)
                metadata.readBytes(pictureData, 0, pictureAtomSize)
                // The buffer has now advanced past the whole atom, so the caller's next read
                // starts after it.
                return PictureFrame(mimeType, null, 3, pictureData)
            }
            SharedUtils.logWarning("MetadataUtil", "Failed to parse cover art attribute")
            return null
        }

        @JvmStatic
        fun parseIndexAndCountAttribute(type: Int, data: ParsableBytes, key: String): TextInfoFrame? {
            val atomSize: Int = data.readInt()
            // 22 bytes are the minimum that reach the end of the count: 4 size, 4 type, 10
            // skipped, 2 index and 2 count. A shorter atom is logged and returns null.
            if (data.readInt() == 1684108385 && atomSize >= 22) {
                // The 10 skipped bytes are the 8 that the other data-atom parsers skip plus 2 more
                // that come before the index.
                data.skipBytes(10)
                val index = data.readUnsignedShort()
                // An index of 0 counts as a failure. Index 3 with count 12 gives "3/12"; index 3
                // with count 0 gives just "3".
                if (index > 0) {
                    val indexText = StringHelpers.appendInt(index, "")
                    val count = data.readUnsignedShort()
                    val value = if (count > 0) "$indexText/$count" else indexText
                    return TextInfoFrame(key, null, ImmutableListFactory.of(value))
                }
            }
            SharedUtils.logWarning("MetadataUtil", "Failed to parse index/count attribute: " + AtomTypes.getTypeName(type))
            return null
        }

        @JvmStatic
        fun parseDataAtomInt(metadata: ParsableBytes): Int {
            val atomSize: Int = metadata.readInt()
            if (metadata.readInt() == 1684108385) {
                metadata.skipBytes(8)
                // The value length is the atom size minus the 16 header bytes. An atom size of 18
                // leaves 2 bytes, read as an unsigned short.
                val valueSize = atomSize - 16
                when (valueSize) {
                    1 -> return metadata.readUnsignedByte()
                    2 -> return metadata.readUnsignedShort()
                    3 -> return metadata.readUnsignedInt24()
                    4 ->
                        if ((metadata.data[metadata.position].toInt() and 0x80) == 0) {
                            return metadata.readUnsignedIntToInt()
                        }
                }
            }
            SharedUtils.logWarning("MetadataUtil", "Failed to parse data atom to int")
            // -1 is the only failure value; every successful path returns a value of 0 or more,
            // which parseUint8Attribute relies on.
            return -1
        }

        @JvmStatic
        fun parseUint8Attribute(
            type: Int,
            key: String,
            data: ParsableBytes,
            isTextFrame: Boolean,
            isBoolean: Boolean,
        ): Id3FrameBase? {
            var value: Int = parseDataAtomInt(data)
            if (isBoolean) {
                // The boolean clamp keeps the failure case: 5 becomes 1, 0 stays 0, and -1 stays
                // -1, so the check below still catches a failed parse.
                value = Math.min(1, value)
            }
            if (value >= 0) {
                // isTextFrame picks between a text frame holding the number as its single value
                // and a comment frame with language "und" and the key as its description.
                return if (isTextFrame) TextInfoFrame(key, null, ImmutableListFactory.of(value.toString()))
                else CommentInfoFrame("und", key, value.toString())
            }
            SharedUtils.logWarning("MetadataUtil", "Failed to parse uint8 attribute: " + AtomTypes.getTypeName(type))
            return null
        }

        @JvmStatic
        fun parsePsshAtom(psshAtom: ByteArray): DataBundle? {
            val psshBuffer = ParsableBytes(psshAtom)
            // 32 bytes are the minimum for a version-0 box: 4 size, 4 type, 4 version and flags,
            // 16 system id and 4 data size. Anything shorter returns null without logging.
            if (psshBuffer.limit < 32) {
                return null
            }
            psshBuffer.setPosition(0)
            val bufferLength = psshBuffer.bytesLeft()
            val atomSize = psshBuffer.readInt()
            // The advertised size must equal the whole array, so a box with trailing bytes, or one
            // embedded in a larger buffer, is rejected.
            if (atomSize != bufferLength) {
                SharedUtils.logWarning(
                    "PsshAtomUtil",
                    "Advertised atom size ($atomSize) does not match buffer size: $bufferLength",
                )
                return null
            }
            val atomType: Int = psshBuffer.readInt()
            // 1886614376 is the 'pssh' atom type
            if (atomType != 1886614376) {
                StringHelpers.logWithValue(atomType, "Atom type is not pssh: ", "PsshAtomUtil")
                return null
            }
            // Versions 0 and 1 are accepted; anything above 1 is logged and rejected.
            val atomVersion: Int = BoxParsing.parseFullBoxVersion(psshBuffer.readInt())
            if (atomVersion > 1) {
                StringHelpers.logWithValue(atomVersion, "Unsupported pssh version: ", "PsshAtomUtil")
                return null
            }
            val systemId = UUID(psshBuffer.readLong(), psshBuffer.readLong())
            // In version 1 the key id list sits between the system id and the data size, so it
            // must be read past before the data size can be found at the right offset.
            if (atomVersion == 1) {
                val keyIdCount: Int = psshBuffer.readUnsignedIntToInt()
                val keyIds = arrayOfNulls<UUID>(keyIdCount)
                for (i in 0 until keyIdCount) {
                    keyIds[i] = UUID(psshBuffer.readLong(), psshBuffer.readLong())
                }
            }
            val dataSize: Int = psshBuffer.readUnsignedIntToInt()
            val bytesLeft = psshBuffer.bytesLeft()
            // The data size must match the remaining bytes exactly. A version-0 box of 40 bytes
            // has 32 header bytes, so its data size has to be 8.
            if (dataSize != bytesLeft) {
                SharedUtils.logWarning(
                    "PsshAtomUtil",
                    "Atom data size ($dataSize) does not match the bytes left: $bytesLeft",
                )
                return null
            }
            val psshData = ByteArray(dataSize)
            psshBuffer.readBytes(psshData, 0, dataSize)
            // The system id is stored first in the bundle, which getPsshDataForUuid reads back as
            // key, and the data bytes are stored as payload.
            return DataBundle(systemId, atomVersion, psshData, 11)
        }

        @JvmStatic
        fun getPsshDataForUuid(uuid: UUID, psshAtom: ByteArray): ByteArray? {
            // Any parse failure turns into null here, and so does a box whose system id differs
            // from the one asked for, which is also logged.
            val parsedAtom: DataBundle = parsePsshAtom(psshAtom) ?: return null
            val parsedUuid = parsedAtom.key as UUID?
            if (uuid != parsedUuid) {
                SharedUtils.logWarning(
                    "PsshAtomUtil",
                    "UUID mismatch. Expected: " + uuid + ", got: " + parsedUuid + ".",
                )
                return null
            }
            return parsedAtom.payload as ByteArray?
        }

        @JvmStatic
        fun parseTextAttribute(type: Int, data: ParsableBytes, key: String): TextInfoFrame? {
            val atomSize: Int = data.readInt()
            if (data.readInt() == 1684108385) {
                data.skipBytes(8)
                // The string length is the atom size minus the 16 header bytes, that is the size
                // and type ints plus the 8 skipped bytes.
                val value: String = data.readString(atomSize - 16)
                return TextInfoFrame(key, null, ImmutableListFactory.of(value))
            }
            SharedUtils.logWarning("MetadataUtil", "Failed to parse text attribute: " + AtomTypes.getTypeName(type))
            return null
        }

        @JvmStatic
        fun performBlocking(
            db: RoomDatabaseBase,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: TransactionBlock,
        ): Any? {
            // Work is allowed when the caller is off the main thread, or when main-thread queries
            // are explicitly allowed; otherwise the method goes straight to the main-thread error
            // at the end.
            if (db.allowMainThreadQueries || Looper.getMainLooper().thread !== Thread.currentThread()) {
                if (db.inCompatibilityMode()) {
                    var transactionActive = false
                    // transactionActive stays false when the database is not open, so in that
                    // state a suspending-transaction id alone leads to the refusal below.
                    if (db.isOpenInternal()) {
                        val connectionManager = db.connectionManager
                        if (connectionManager == null) {
                            Checks.throwUninitializedProperty("connectionManager")
                            throw NullPointerException()
                        }
                        val openHelper = connectionManager.supportOpenHelper()
                        if (openHelper == null) {
                            ErrorThrowers.illegalState("Cannot return a SupportSQLiteOpenHelper since no SupportSQLiteOpenHelper.Factory was configured with Room.")
                            return null
                        }
                        transactionActive = openHelper.getWritableDatabase().inTransaction()
                    }
                    // A blocking call made while a suspending transaction id is set, with no open
                    // transaction on the writable database, would run outside that transaction, so
                    // it is refused.
                    if (!transactionActive && db.suspendingTransactionId.get() != null) {
                        ErrorThrowers.illegalState("Cannot access database on a different coroutine context inherited from a suspending transaction.")
                        return null
                    }
                }
                val task = PerformBlockingTask(null, block, db, isReadOnly, inTransaction)
                // clear a pending interrupt before blocking, and restore it afterwards
                val wasInterrupted = Thread.interrupted()
                val wrapper = BlockingTaskWrapper(task, null, 3)
                try {
                    // runBlockingWithContext cancels its coroutine with InterruptedException
                    // whenever it sees the interrupt flag after parking, so a flag left from
                    // earlier would fail the database call; the flag is cleared first for that
                    // reason.
                    return runBlockingWithContext(EmptyCoroutineContext.INSTANCE, wrapper)
                } finally {
                    if (wasInterrupted) Thread.currentThread().interrupt()
                }
            }
            ErrorThrowers.illegalState("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.")
            return null
        }

        // Always throws IllegalArgumentException. The index picks both the parameter name and the
        // method name in the message: 5 gives "subtype" in assertSubtype, 9 gives "typeProjection"
        // in capture, and 0 or any unlisted index gives "a" in assertEqualTypes.
        @JvmStatic
        fun reportNullParameter(index: Int) {
            val args = arrayOfNulls<Any>(3)
            args[0] = when (index) {
                1, 4 -> "b"
                2, 7 -> "typeCheckingProcedure"
                5, 10 -> "subtype"
                6, 11 -> "supertype"
                8 -> "type"
                9 -> "typeProjection"
                else -> "a"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
            args[2] = when (index) {
                3, 4 -> "assertEqualTypeConstructors"
                5, 6, 7 -> "assertSubtype"
                8, 9 -> "capture"
                10, 11 -> "noCorrespondingSupertype"
                else -> "assertEqualTypes"
            }
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun readCloseReason(frame: Frame): CloseReason? {
            val packetData = frame.data
            // A payload shorter than 2 bytes has no room for the code, so null is returned instead
            // of a close reason.
            if (packetData.size < 2) {
                return null
            }
            val packetBuffer = BytePacketBuffer()

            packetBuffer.writeBytes(packetData, packetData.size)
            // The first two bytes become the code and everything after them is decoded as the
            // message text.
            val code = packetBuffer.readShort()
            val message: String = HelperFunctions.readText(packetBuffer, null, 3)
            return CloseReason(code, message)
        }

        @JvmStatic
        fun methodSignature(method: Method): String {
            val name = method.name
            val parameterTypes = method.parameterTypes
            // Each parameter type is mapped through DescriptorLambda.CLASS_TO_DESC and joined with
            // no separator inside parentheses; the name comes before this and the return type's
            // descriptor after it.
            val parameters = ArrayUtils.joinToString(parameterTypes, "", "(", ")", DescriptorLambda.CLASS_TO_DESC)
            val returnType = method.returnType
            return name + parameters + JvmDescriptors.desc(returnType)
        }

        @JvmStatic
        fun buildSubstitutedTypes(type: KotlinType, substitutions: ArrayList<TypeArgument>): KotlinType {
            type.getArguments().size
            substitutions.size
            // The projections list is presized from the number of substitutions, using the
            // fallback of 10 when that size cannot be read.
            val projections = ArrayList<TypeProjectionImpl>(CollectionUtils.sizeOrDefault(substitutions, 10))
            for (argument in substitutions) {
                val outProjection = argument.outProjection
                val inProjection = argument.inProjection
                val typeParameter = argument.typeParameter
                TypeChecker.DEFAULT.isSubtypeOf(inProjection, outProjection)
                // variance codes: 1 invariant, 2 in, 3 out
                val projection: TypeProjectionImpl =
                    if (!Checks.areEqual(inProjection, outProjection) && typeParameter.getVarianceCode() != 2) {
                        val isNothing = BuiltInsHelper.isNothing(inProjection)
                        if (isNothing && typeParameter.getVarianceCode() != 2) {
                            // An in type of Nothing gives no lower limit, so only the out type is
                            // kept, as an out projection, or as invariant when the parameter is
                            // already declared out. For an invariant parameter with in Nothing and
                            // out String, the result is an out projection of String.
                            TypeProjectionImpl(if (3 != typeParameter.getVarianceCode()) 3 else 1, outProjection)
                        } else {
                            if (outProjection == null) {
                                BuiltInsHelper.reportNullArgument(140)
                                throw NullPointerException()
                            }
                            if (BuiltInsHelper.isAny(outProjection) && outProjection.isMarkedNullable()) {
                                // An out type that is nullable Any gives no upper limit, so the
                                // argument is projected from its in type instead.
                                TypeProjectionImpl(if (2 == typeParameter.getVarianceCode()) 1 else 2, inProjection)
                            } else {
                                // With both ends limiting, the out type is kept as an out
                                // projection, or as invariant when the parameter is already
                                // declared out.
                                TypeProjectionImpl(if (3 != typeParameter.getVarianceCode()) 3 else 1, outProjection)
                            }
                        }
                    } else {
                        TypeProjectionImpl(inProjection)
                    }
                projections.add(projection)
            }
            return TypeReplacer.replace(type, projections)
        }

        @JvmStatic
        fun splitTypeBounds(type: KotlinType): ApproxBounds? {
            if (type.unwrap() is FlexibleType) {
                // For a flexible type both of its ends are split on their own; the two lower
                // results form the new flexible lower bound and the two upper results form the new
                // flexible upper bound, each keeping the original type's enhancement.
                val boundsForFlexibleLower = splitTypeBounds(Preconditions.lowerIfFlexible(type))!!
                val boundsForFlexibleUpper = splitTypeBounds(Preconditions.upperIfFlexible(type))!!
                return ApproxBounds(
                    TypeEnhancement.inheritEnhancement(
                        SharedUtils.flexibleType(
                            Preconditions.lowerIfFlexible(boundsForFlexibleLower.lower as KotlinType),
                            Preconditions.upperIfFlexible(boundsForFlexibleUpper.lower as KotlinType),
                        ),
                        type,
                    ),
                    TypeEnhancement.inheritEnhancement(
                        SharedUtils.flexibleType(
                            Preconditions.lowerIfFlexible(boundsForFlexibleLower.upper as KotlinType),
                            Preconditions.upperIfFlexible(boundsForFlexibleUpper.upper as KotlinType),
                        ),
                        type,
                    ),
                )
            }
            val constructor = type.getConstructor()
            if (type.getConstructor() is CapturedTypeConstructor) {
                val projection = (constructor as CapturedTypeConstructor).getProjection()
                val bound = projection.getType()
                // The captured bound takes on the nullability of the captured type itself, so a
                // nullable captured type yields nullable bounds.
                val nullableBound = TypeNullability.makeNullableAsSpecified(bound, type.isMarkedNullable())
                val kind = EnumSupport.ordinalOf(projection.getProjectionKind())
                // Projection kind 1 gives the bound as the lower limit with nullable Any above it;
                // kind 2 gives Nothing below with the bound above; any other kind is reported as
                // an illegal state.
                if (kind != 1) {
                    if (kind == 2) {
                        return ApproxBounds(
                            Objects.requireNonNull(
                                TypeNullability.makeNullableAsSpecified(
                                    TypeBuiltIns.builtIns(type).getNothingType(),
                                    type.isMarkedNullable(),
                                )
                            ),
                            nullableBound,
                        )
                    }
                    ErrorThrowers.illegalState("Only nontrivial projections should have been captured, not: $projection")
                    return null
                }
                return ApproxBounds(nullableBound, TypeBuiltIns.builtIns(type).getNullableAnyType())
            }
            // Only types whose arguments line up one to one with their constructor's parameters
            // get split argument by argument; anything else, including types without arguments,
            // falls through to the end and is its own lower and upper bound.
            if (!type.getArguments().isEmpty() && type.getArguments().size == constructor.getParameters().size) {
                val lowerBoundArguments = ArrayList<TypeArgument>()
                val upperBoundArguments = ArrayList<TypeArgument>()
                val arguments = type.getArguments()
                val parameters = constructor.getParameters()

                for (pair in CollectionUtils.zipLists(arguments, parameters) as ArrayList<ValuePair>) {
                    val argument = pair.first as TypeProjection?
                    val parameter = pair.second as TypeParameterDescriptor
                    val parameterVariance = parameter.getVarianceCode()
                    if (parameterVariance == 0) {
                        TypeCheckingProcedure.reportNullArgument(35)
                        throw NullPointerException()
                    }
                    if (argument == null) {
                        TypeCheckingProcedure.reportNullArgument(36)
                        throw NullPointerException()
                    }
                    val kind = EnumSupport.ordinalOf(
                        if (argument.isStarProjection()) 3
                        else TypeCheckingProcedure.effectiveProjectionKind(parameterVariance, argument.getProjectionKind())
                    )
                    // Each argument is turned into an in type and an out type. Kind 0 uses the
                    // argument for both, kind 1 pairs it with nullable Any as the out type, and
                    // kind 2 pairs Nothing as the in type with the argument.
                    val typeArgument: TypeArgument =
                        when (kind) {
                            0 -> {
                                val inType = Objects.requireNonNull(argument.getType())
                                val outType = Objects.requireNonNull(argument.getType())
                                TypeArgument(parameter, inType, outType)
                            }
                            1 -> {
                                val inType = Objects.requireNonNull(argument.getType())
                                val outType = DescriptorUtils.builtIns(parameter).getNullableAnyType()
                                TypeArgument(parameter, inType, outType)
                            }
                            2 -> {
                                val inType = DescriptorUtils.builtIns(parameter).getNothingType()
                                val outType = Objects.requireNonNull(argument.getType())
                                TypeArgument(parameter, inType, outType)
                            }
                            else -> {
                                ErrorThrowers.noWhenBranchMatched()
                                return null
                            }
                        }
                    // Star projections are put unchanged into both bound lists; every other
                    // argument has its in and out types split recursively first.
                    if (argument.isStarProjection()) {
                        lowerBoundArguments.add(typeArgument)
                        upperBoundArguments.add(typeArgument)
                    } else {
                        val inBounds = splitTypeBounds(typeArgument.inProjection)!!
                        val inLower = inBounds.lower as KotlinType
                        val inUpper = inBounds.upper as KotlinType

                        val outBounds = splitTypeBounds(typeArgument.outProjection)!!
                        val outLower = outBounds.lower as KotlinType
                        val outUpper = outBounds.upper as KotlinType

                        val typeParameter = typeArgument.typeParameter

                        // The lower bound takes the narrowest range, the upper end of the in type
                        // together with the lower end of the out type, and the upper bound takes
                        // the widest range.
                        val lowerArgument =
                            TypeArgument(typeParameter, inUpper, outLower)
                        val upperArgument =
                            TypeArgument(typeParameter, inLower, outUpper)

                        lowerBoundArguments.add(lowerArgument)
                        upperBoundArguments.add(upperArgument)
                    }
                }

                // A lower argument whose in type is not a subtype of its out type describes an
                // empty range, so the whole lower bound becomes Nothing instead of a substituted
                // type.
                val lowerBoundIsTrivial: Boolean =
                    lowerBoundArguments.any { !TypeChecker.DEFAULT.isSubtypeOf(it.inProjection, it.outProjection) }
                return ApproxBounds(
                    if (lowerBoundIsTrivial) TypeBuiltIns.builtIns(type).getNothingType()
                    else buildSubstitutedTypes(type, lowerBoundArguments),
                    buildSubstitutedTypes(type, upperBoundArguments),
                )
            }
            return ApproxBounds(type, type)
        }

        @JvmStatic
        fun computeExpandedType(type: KotlinTypeMarker, visited: HashSet<TypeConstructor>): KotlinTypeMarker? {
            var result = type
            val context = ClassicTypeContext.INSTANCE
            val constructor = context.typeConstructor(type)
            // visited is only ever added to, never emptied, so a constructor reached a second
            // time, whether through a cycle or along another path, yields null; each top-level
            // call needs a fresh set.
            if (!visited.add(constructor)) return null
            val typeParameter = Internals.typeParameterOf(constructor)
            if (typeParameter == null) {
                // A plain class that is not an inline class is returned unchanged; an inline class
                // is replaced by its underlying type, expanded recursively.
                if (Internals.isInlineClass(constructor)) {
                    val underlyingType: SimpleKotlinType? =
                        if (type is KotlinType) {
                            InlineClassTypes.unsubstitutedUnderlyingType(type)
                        } else {
                            val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                .append(type).append(", ")
                            ErrorThrowers.error(StringHelpers.appendClassName(ReflectionHolder.factory, type.javaClass, builder))
                            null
                        }
                    if (underlyingType == null) return null
                    val expanded = computeExpandedType(underlyingType, visited) ?: return null
                    // A non-nullable inline type returns its expansion as is; a nullable one gets
                    // a nullable expansion, unless the expansion is already nullable or is a
                    // primitive simple type, in which case the original type is returned.
                    if (!Internals.isNullable(type)) return expanded
                    if (!Internals.isNullable(expanded) &&
                        (expanded !is SimpleTypeMarker || !Internals.isPrimitiveType(expanded))
                    ) {
                        result = context.makeNullable(expanded)
                    }
                }
                return result
            }
            // A type parameter is expanded through its representative upper bound, and null comes
            // back if that expansion fails.
            val upperBound = TypeBuiltIns.representativeUpperBound(typeParameter)
            val expandedUpperBound = computeExpandedType(upperBound, visited)
            if (expandedUpperBound != null) {
                val upperBoundIsPrimitiveOrInlineClass =
                    Internals.isInlineClass(context.typeConstructor(upperBound)) ||
                        (upperBound is SimpleTypeMarker && Internals.isPrimitiveType(upperBound))
                // When a nullable use of the parameter has a primitive or inline-class bound that
                // expands to a primitive, the unexpanded bound is returned made nullable, not the
                // primitive.
                if (expandedUpperBound is SimpleTypeMarker && Internals.isPrimitiveType(expandedUpperBound) &&
                    Internals.isNullable(type) && upperBoundIsPrimitiveOrInlineClass
                ) {
                    return context.makeNullable(upperBound)
                }
                // A use marked nullable whose expansion is not nullable gets a nullable expansion;
                // every other case returns the expansion unchanged.
                if (!Internals.isNullable(expandedUpperBound) && type is SimpleTypeMarker && Internals.isMarkedNullable(type)) {
                    return context.makeNullable(expandedUpperBound)
                }
                return expandedUpperBound
            }
            return null
        }

        @JvmStatic
        fun resolveClassByFqName(moduleDescriptor: ModuleDescriptor, fqName: QualifiedName): ClassDescriptor? {
            if (fqName.isRoot()) {
                return null
            }
            // First tries the name as a top-level class in the parent package: for a.b.C that is C
            // in package a.b.
            val packageScope = moduleDescriptor.getPackage(fqName.parent()).memberScope
            val classifier = packageScope.getContributedClassifier(fqName.shortName(), 4)
            if (classifier is ClassDescriptor) {
                return classifier
            }

            // Otherwise the parent name is resolved as a class and the short name is looked up
            // among its inner classes. For a.b.Outer.Inner, no Inner exists in package a.b.Outer,
            // so a.b.Outer is resolved as a class and Inner is taken from its inner-class scope;
            // longer nestings recurse the same way.
            val outerClass = resolveClassByFqName(moduleDescriptor, fqName.parent())

            val innerClassesScope: PackageScope? = outerClass?.getUnsubstitutedInnerClassesScope()

            val nestedDescriptor: ClassifierDescriptor? =
                if (outerClass != null && innerClassesScope != null) {
                    innerClassesScope.getContributedClassifier(fqName.shortName(), 4)
                } else {
                    null
                }
            if (nestedDescriptor is ClassDescriptor) {
                return nestedDescriptor
            }
            return null
        }

        @JvmStatic
        fun runBlockingDefault(block: SuspendBlock): Any? = runBlockingWithContext(EmptyCoroutineContext.INSTANCE, block)

        @JvmStatic
        fun runBlockingWithContext(
            context: CoroutineContext,
            block: SuspendBlock,
        ): Any? {
            val currentThread = Thread.currentThread()
            val key = InterceptorKey.INSTANCE
            val contextInterceptor = context.get(key)
            val empty = EmptyCoroutineContext.INSTANCE
            val eventLoop: EventLoop?
            var newContext: CoroutineContext
            // Without an interceptor in the given context, the thread's own event loop drives the
            // coroutine and is added to the context; with one, the existing thread-local loop is
            // used if there is one, and it may be null.
            if (contextInterceptor == null) {
                // create or use private event loop if no dispatcher is specified
                val privateLoop = ThreadLocalEventLoop.getEventLoop()
                eventLoop = privateLoop
                newContext = ContextUtils.foldCopies(empty, context.plus(privateLoop), true)
                val dispatcher = DispatchersHolder.defaultDispatcher
                // The default dispatcher is added only when the merged context still has no
                // interceptor.
                if (newContext !== dispatcher && newContext.get(key) == null) {
                    newContext = newContext.plus(dispatcher)
                }
            } else {
                eventLoop = ThreadLocalEventLoop.threadLocal.get()
                newContext = ContextUtils.foldCopies(empty, context, true)
                val dispatcher = DispatchersHolder.defaultDispatcher
                if (newContext !== dispatcher && newContext.get(key) == null) {
                    newContext = newContext.plus(dispatcher)
                }
            }
            val coro = BlockingCoroutine(newContext, currentThread, eventLoop)
            coro.start(CoroutineStart.DEFAULT, coro, block)
            val loop = coro.eventLoop
            // The loop's use count is raised for the whole time this call drives it and lowered
            // again in finally, even when the block throws.
            loop?.incrementUseCount(false)
            // Run the event loop
            try {
                while (true) {
                    // processNextEvent returns how long the thread may sleep before the next
                    // event; without a loop the thread parks with no deadline until something
                    // unparks it.
                    val parkNanos = if (loop != null) loop.processNextEvent() else Long.MAX_VALUE
                    if (coro.isCompleted()) {
                        break
                    }
                    LockSupport.parkNanos(coro, parkNanos)
                    // An interrupt does not end the wait at once: the coroutine is cancelled with
                    // InterruptedException and the loop keeps running until the coroutine reports
                    // completion.
                    if (Thread.interrupted()) {
                        coro.cancelCoroutine(InterruptedException())
                    }
                }
            } finally {
                loop?.decrementUseCount(false)
            }
            // The final job state is unwrapped; an exceptional completion rethrows its cause on
            // the calling thread, and any other state is returned as the result.
            val state = Internals.unboxState(JobStateHolder.stateUpdater.get(coro))
            val failure = state as? CompletedExceptionally
            if (failure != null) {
                throw failure.cause
            }
            return state
        }

        @JvmStatic
        fun withContextCompat(context: CoroutineContext, block: SuspendBlock, continuation: Continuation): Any? {
            val oldContext: CoroutineContext = continuation.getContext()
            // When folding the new context with ContextFoldLambda(2) returns false, it is simply
            // added to the old context; otherwise the two are merged element by element through
            // foldCopies.
            val newContext: CoroutineContext =
                if (!(context.fold(false, ContextFoldLambda(2)) as Boolean)) {
                    oldContext.plus(context)
                } else {
                    ContextUtils.foldCopies(oldContext, context, false)
                }
            // Fails at once if the merged context's job is no longer active, before any part of
            // the block runs.
            CoroutineChecks.ensureActive(newContext)
            val result: Any?
            if (newContext === oldContext) {
                val coroutine = ScopeCoroutine(continuation, newContext)
                result = UndispatchedStarts.startUndispatchedOrReturn(coroutine, true, coroutine, block)
            } else {
                val key = InterceptorKey.INSTANCE
                // A different interceptor means the block has to be dispatched, so its coroutine
                // is created and resumed through the new interceptor instead of being run here.
                if (!Checks.areEqual(newContext.get(key), oldContext.get(key))) {
                    val coroutine = DispatchedCoroutine(continuation, newContext)
                    try {
                        IntrinsicsHelpers.resumeCancellableWith(
                            IntrinsicsHelpers.intercepted(
                                IntrinsicsHelpers.createCoroutineUnintercepted(coroutine, coroutine, block)
                            ),
                            UnitValue.INSTANCE,
                        )
                    } catch (e: Throwable) {
                        ErrorHandling.dispatcherFailure(coroutine, e)
                        throw NullPointerException()
                    }
                    // 0 undecided, 1 suspended, 2 resumed
                    val decision = DispatchedCoroutine.decisionUpdater
                    // Races with the block finishing on the other side: if it has already resumed,
                    // state 2, its result is returned or its failure thrown right here; otherwise
                    // a successful swap from 0 to 1 marks the caller as suspended, and
                    // COROUTINE_SUSPENDED is returned so the result arrives later through the
                    // continuation.
                    do {
                        val state = decision.get(coroutine)
                        if (state != 0) {
                            if (state == 2) {
                                val value = Internals.unboxState(JobStateHolder.stateUpdater.get(coroutine))
                                if (value is CompletedExceptionally) {
                                    throw value.cause
                                }
                                return value
                            }
                            ErrorThrowers.illegalState("Already suspended")
                            return null
                        }
                    } while (!decision.compareAndSet(coroutine, 0, 1))
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                // The same interceptor with other elements changed runs the block without
                // dispatch, but inside the new thread context, which is restored in finally even
                // when the block throws.
                val coroutine = UndispatchedCoroutine(continuation, newContext)
                val savedContext = coroutine.savedContext
                val oldValue = ThreadContexts.updateThreadContext(savedContext, null)
                result = try {
                    UndispatchedStarts.startUndispatchedOrReturn(coroutine, true, coroutine, block)
                } finally {
                    ThreadContexts.restoreThreadContext(savedContext, oldValue)
                }
            }
            return result
        }

        @JvmStatic
        suspend fun openByteChannel(response: HttpResponse): ByteReadChannel? {
            val call = response.getCall()
            val type = ReflectionHolder.factory.getOrCreateKotlinClass(ByteReadChannel::class.java)
            var kotlinType: KType? = null
            // The Kotlin type only adds detail to the request; if it cannot be built, the body is
            // still requested with the class alone.
            try {
                kotlinType = ReflectionHolder.typeOf(ByteReadChannel::class.java)
            } catch (e: Throwable) {
                // the Kotlin type is optional
            }
            val body = call.bodyNullable(TypeInfo(type, kotlinType))
            if (body != null) {
                return body as ByteReadChannel
            }
            // A null body is reported through ErrorThrowers.nullCast with the cast message, not
            // returned as a channel.
            ErrorThrowers.nullCast("null cannot be cast to non-null type io.ktor.utils.io.ByteReadChannel")
            return null
        }

        @JvmStatic
        suspend fun openTextSource(
            response: HttpResponse,
            defaultCharset: Charset,
        ): Any? {
            val contentType: ContentType? = CommonUtils.contentType(response)
            // A charset named in the response's content type wins; without a content type, or
            // without a charset in it, defaultCharset is used.
            val charset: Charset? = if (contentType != null) Internals.charset(contentType) else null
            // The decoder is created before the body is read and is then used to decode the
            // received source.
            val decoder = (charset ?: defaultCharset).newDecoder()
            val call = response.getCall()
            val type = ReflectionHolder.factory.getOrCreateKotlinClass(Source::class.java)
            var kotlinType: KType? = null
            try {
                kotlinType = ReflectionHolder.typeOf(Source::class.java)
            } catch (e: Throwable) {
                // the Kotlin type is optional
            }
            val body = call.bodyNullable(TypeInfo(type, kotlinType))
            if (body != null) {
                return Internals.decodeSource(decoder, body as Source)
            }
            ErrorThrowers.nullCast("null cannot be cast to non-null type kotlinx.io.Source")
            return null
        }

        @JvmStatic
        suspend fun convertResponseBody(
            converters: ArrayList<Any?>,
            responseChannel: ByteReadChannel,
            typeInfo: TypeInfo,
            charset: Charset,
        ): Any? {
            // The converters are tried in list order, and the first one that produces a non-null
            // result wins, so their order sets the priority.
            val converterFlow = IterableFlow(converters, 1)
            val deserializedFlow = ConverterDeserializeFlow(converterFlow, charset, typeInfo, responseChannel, 0)
            val notNull = NonNullResultPredicate(responseChannel, null, 0)
            val deserialized = ContextUtils.firstOrNull(deserializedFlow, notNull)
            if (deserialized == null) {
                // When no converter produced a value and the channel can still be read, the raw
                // channel itself is returned to the caller.
                if (!responseChannel.isClosedForRead()) {
                    return responseChannel
                }
                val kotlinType = typeInfo.kotlinType
                // A closed channel with no conversion is acceptable only for a nullable target
                // type, which gets NullBody; a non-nullable or missing Kotlin type throws
                // ContentConvertException.
                if (kotlinType == null || !kotlinType.isMarkedNullable()) {
                    throw ContentConvertException("No suitable converter found for $typeInfo", null)
                }
                return NullBody.INSTANCE
            }
            return deserialized
        }

        @JvmStatic
        fun buildPsshAtom(
            systemId: UUID,
            keyIds: Array<UUID>?,
            data: ByteArray?,
        ): ByteArray {
            // The length is 32 header bytes plus the data, plus 4 count bytes and 16 bytes per key
            // id when key ids are given. Two key ids and 10 data bytes give 32 + 10 + 36 = 78.
            var psshBoxLength = if (data != null) data.size else 0
            psshBoxLength += 32
            if (keyIds != null) {
                psshBoxLength += keyIds.size * 16 + 4
            }
            val byteBuffer = ByteBuffer.allocate(psshBoxLength)
            byteBuffer.putInt(psshBoxLength)
            byteBuffer.putInt(1886614376)
            // Passing key ids, even an empty array, sets the top byte of the version word to 1,
            // and parsePsshAtom then expects a key id count before the data size.
            byteBuffer.putInt(if (keyIds != null) 0x01000000 else 0)
            byteBuffer.putLong(systemId.mostSignificantBits)
            byteBuffer.putLong(systemId.leastSignificantBits)
            if (keyIds != null) {
                byteBuffer.putInt(keyIds.size)
                for (keyId in keyIds) {
                    byteBuffer.putLong(keyId.mostSignificantBits)
                    byteBuffer.putLong(keyId.leastSignificantBits)
                }
            }
            // Null or empty data both write a data size of 0 with no bytes after it.
            if (data != null && data.isNotEmpty()) {
                byteBuffer.putInt(data.size)
                byteBuffer.put(data)
            } else {
                byteBuffer.putInt(0)
            }
            return byteBuffer.array()
        }

        @JvmStatic
        fun emitChunksForRange(
            subtitle: Subtitle,
            outputOptions: OutputOptions,
            output: CueConsumer,
        ) {
            val startTimeUs = outputOptions.startTimeUs
            var firstPeriodIndex: Int
            // A start time equal to -9223372036854775807 starts from event index 0, skips clipping
            // and emits every period.
            if (startTimeUs == -9223372036854775807L) {
                firstPeriodIndex = 0
            } else {
                firstPeriodIndex = subtitle.getNextEventTimeIndex(startTimeUs)
                // When no event follows the start time, the index becomes the event count, so the
                // loop below emits nothing.
                if (firstPeriodIndex == -1) {
                    firstPeriodIndex = subtitle.getEventTimeCount()
                }
                // An event exactly at the start time steps the index back onto that event, so its
                // period is emitted whole and the clip check below finds nothing to clip.
                if (firstPeriodIndex > 0 && subtitle.getEventTime(firstPeriodIndex - 1) == startTimeUs) {
                    firstPeriodIndex--
                }
            }
            var clippedFirstPeriod = false
            if (startTimeUs != -9223372036854775807L && firstPeriodIndex < subtitle.getEventTimeCount()) {
                val cuesAtStartTime = subtitle.getCues(startTimeUs)
                val periodEndUs: Long = subtitle.getEventTime(firstPeriodIndex)
                if (!cuesAtStartTime.isEmpty()) {
                    val clipStartUs = outputOptions.startTimeUs
                    // The clipped chunk runs from the start time to the next event. With events at
                    // 0, 1000, 2000 and 3000, a start of 1500 and a next index of 2, it is 1500 to
                    // 2000, that is 500 us.
                    if (clipStartUs < periodEndUs) {
                        output.accept(CuesWithTiming(cuesAtStartTime, clipStartUs, periodEndUs - clipStartUs))
                        clippedFirstPeriod = true
                    }
                }
            }
            // Every period from the first one at or after the start is emitted in order, through
            // the same per-period rules as emitChunksForPeriod.
            for (j in firstPeriodIndex until subtitle.getEventTimeCount()) {
                emitChunksForPeriod(subtitle, j, output)
            }
            if (outputOptions.outputAllCues) {
                var remainingPeriodsCount = firstPeriodIndex
                if (clippedFirstPeriod) { // The first (clipped) period is yielded later to preserve chunk
                    // ordering.
                    remainingPeriodsCount--
                }
                // In the example above remainingPeriodsCount is 2 - 1 = 1, so only period 0 is
                // emitted here, and the part from 1000 to 1500 follows last.
                for (i in 0 until remainingPeriodsCount) {
                    emitChunksForPeriod(subtitle, i, output)
                }
                if (clippedFirstPeriod) {
                    output.accept(
                        CuesWithTiming(
                            subtitle.getCues(startTimeUs),
                            subtitle.getEventTime(remainingPeriodsCount),
                            startTimeUs - subtitle.getEventTime(remainingPeriodsCount),
                        ),
                    )
                }
            }
        }

        @JvmStatic
        fun checkCompatibleTheme(context: Context, set: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
            // Index 1 of the enforcement attributes asks for a Material theme check; the array is
            // recycled before the checks, since only that one flag is needed.
            val array = context.obtainStyledAttributes(set, StyleableArrays.THEME_ENFORCEMENT, defStyleAttr, defStyleRes)
            val enforceMaterialTheme = array.getBoolean(1, false)
            array.recycle()
            if (enforceMaterialTheme) {
                val value = TypedValue()
                // The Material check runs when the theme has no isMaterialTheme value at all, or
                // holds it as a boolean false.
                if (!context.theme.resolveAttribute(R.attr.isMaterialTheme, value, true) ||
                    value.type == TypedValue.TYPE_INT_BOOLEAN && value.data == 0
                ) {
                    checkTheme(context, materialCheckAttrs, "Theme.MaterialComponents")
                }
            }
            // The AppCompat check runs on every call, whatever the enforcement flag says.
            checkTheme(context, appCompatCheckAttrs, "Theme.AppCompat")
        }

        @JvmStatic
        fun checkTextAppearance(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int,
            vararg textAppearanceResIndices: Int,
        ) {
            val array = context.obtainStyledAttributes(set, StyleableArrays.THEME_ENFORCEMENT, defStyleAttr, defStyleRes)
            // Index 2 turns text appearance enforcement on; when it is off, nothing is checked.
            if (!array.getBoolean(2, false)) {
                array.recycle()
                return
            }
            var validTextAppearance = false
            // With explicit indices, every one of them must hold a resource id in attrs, and the
            // first missing one fails the check; without indices, index 0 of the enforcement
            // attributes must hold one instead. -1 marks an attribute as missing.
            if (textAppearanceResIndices.isNotEmpty()) {
                val themeArray = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
                var allSet = true
                for (index in textAppearanceResIndices) {
                    if (themeArray.getResourceId(index, -1) == -1) {
                        allSet = false
                        break
                    }
                }
                themeArray.recycle()
                validTextAppearance = allSet
            } else if (array.getResourceId(0, -1) != -1) {
                validTextAppearance = true
            }
            array.recycle()
            if (validTextAppearance) {
                return
            }
            ErrorThrowers.illegalArgument("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).")
        }

        @JvmStatic
        fun checkTheme(context: Context, themeAttributes: IntArray, themeName: String) {
            // Attributes are read from the theme alone, with no attribute set, so values set on
            // the view itself cannot satisfy this check; the first missing one fails it.
            val array = context.obtainStyledAttributes(themeAttributes)
            for (i in themeAttributes.indices) {
                if (!array.hasValue(i)) {
                    array.recycle()
                    ErrorThrowers.illegalArgument(
                        StringHelpers.concat3("The style on this component requires your app theme to be ", themeName, " (or a descendant).")
                    )
                    return
                }
            }
            array.recycle()
        }

        @JvmStatic
        fun createPlayer(context: ContextWrapper): Player {
            val appContext = context.applicationContext
            // The application context is used throughout, and the meter is the shared one, so
            // every player built here reports to the same bandwidth meter.
            val bandwidthMeter = getOrCreateBandwidthMeter(appContext)
            val httpDataSourceFactory = createHttpDataSourceFactory(appContext)
            val retryPolicy = RetryPolicy(10)
            val mediaSourceFactory = MediaSourceFactoryImpl(DataSourceFactoryImpl(appContext), ExtractorsFactoryImpl())
            mediaSourceFactory.dataSourceFactory = httpDataSourceFactory
            val loader = mediaSourceFactory.delegateFactoryLoader
            // When the delegate loader is holding a different data source factory, it takes the
            // new one, and its cached per-type factories and suppliers are cleared so they are
            // rebuilt on top of it.
            if (httpDataSourceFactory !== loader.dataSourceFactory) {
                loader.dataSourceFactory = httpDataSourceFactory
                loader.mediaSourceFactorySuppliers.clear()
                loader.mediaSourceFactories.clear()
            }
            mediaSourceFactory.setLoadErrorHandlingPolicy(retryPolicy)
            val renderers = RenderersFactoryImpl(appContext)
            renderers.enableDecoderFallback = true
            renderers.allowedVideoJoiningTimeMs = 0L
            val allocator = AllocatorImpl()
            // These asserts check the buffer values before use: minBufferMs of 8000 is at least
            // bufferForPlaybackMs (0) and bufferForPlaybackAfterRebufferMs (250), maxBufferMs of
            // 45000 is at least 8000, and backBufferDurationMs of 5000 is not negative; the same
            // numbers are then passed to LoadControlImpl.
            LoadControlImpl.assertGreaterOrEqual("bufferForPlaybackMs", 0, 0, "0")
            LoadControlImpl.assertGreaterOrEqual("bufferForPlaybackAfterRebufferMs", 250, 0, "0")
            LoadControlImpl.assertGreaterOrEqual("minBufferMs", 8000, 0, "bufferForPlaybackMs")
            LoadControlImpl.assertGreaterOrEqual("minBufferMs", 8000, 250, "bufferForPlaybackAfterRebufferMs")
            LoadControlImpl.assertGreaterOrEqual("maxBufferMs", 45000, 8000, "minBufferMs")
            LoadControlImpl.assertGreaterOrEqual("backBufferDurationMs", 5000, 0, "0")
            val loadControl = LoadControlImpl(allocator, 8000, 45000, 0, 250, 5000, true)
            val audioAttributes = AudioAttrs(3, 0, 1, 1, 0)
            val adaptiveFactory = AdaptiveFactory(0.9f, 500, 3000, 500)
            val trackSelector = TrackSelectorImpl(appContext, adaptiveFactory)
            val currentParameters = trackSelector.getParameters()
            // The track selector's current parameters are copied, the adaptation and capability
            // flags are set on the copy, and the result is written back through setParameters.
            val parametersBuilder = SelectorParametersBuilder(currentParameters)
            parametersBuilder.exceedRendererCapabilitiesIfNecessary = true
            parametersBuilder.allowVideoMixedMimeTypeAdaptiveness = true
            parametersBuilder.allowVideoNonSeamlessAdaptiveness = true
            parametersBuilder.exceedVideoConstraintsIfNecessary = true
            parametersBuilder.allowMultipleAdaptiveSelections = true
            parametersBuilder.setPreferredTextFromCaptioning(appContext)
            trackSelector.setParameters(SelectorParameters(parametersBuilder))
            val builder = PlayerBuilder(appContext)
            // Each setter is preceded by checkState(!buildCalled), so this builder throws if it is
            // changed after buildCalled is set; it is set just before the Player is made.
            Preconditions.checkState(!builder.buildCalled)
            builder.bandwidthMeterSupplier = FixedSupplier(bandwidthMeter, 2)
            Preconditions.checkState(!builder.buildCalled)
            builder.renderersFactorySupplier = FixedSupplier(renderers, 5)
            Preconditions.checkState(!builder.buildCalled)
            builder.mediaSourceFactorySupplier = FixedSupplier(mediaSourceFactory, 4)
            Preconditions.checkState(!builder.buildCalled)
            builder.trackSelectorSupplier = FixedSupplier(trackSelector, 3)
            Preconditions.checkState(!builder.buildCalled)
            builder.loadControlSupplier = FixedSupplier(loadControl, 1)
            val seekSettings = SeekSettings.PRESET
            Preconditions.checkState(!builder.buildCalled)
            builder.seekParameters = seekSettings
            Preconditions.checkState(!builder.buildCalled)
            builder.audioAttributes = audioAttributes
            builder.handleAudioFocus = true
            Preconditions.checkState(!builder.buildCalled)
            builder.handleAudioBecomingNoisy = true
            Preconditions.checkState(!builder.buildCalled)
            builder.videoScalingMode = MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT
            Preconditions.checkState(!builder.buildCalled)
            builder.wakeMode = 2
            Preconditions.checkState(!builder.buildCalled)
            builder.buildCalled = true
            return Player(builder)
        }

        @JvmStatic
        fun createHttpDataSourceFactory(context: Context?): HttpSourceFactory {
            // These headers replace every default request property at once; the user agent string
            // is also set on the factory itself.
            val headers = HashMap<String, String>()
            headers["Accept"] = "*/*"
            headers["User-Agent"] = "SampleTV Player 1.2"
            headers["X-App-Client"] = "SampleTV Player 1.2"
            headers["Connection"] = "keep-alive"
            headers["Keep-Alive"] = "timeout=60, max=300"

            val factory = HttpSourceFactory()
            factory.userAgent = "SampleTV Player 1.2"
            factory.allowCrossProtocolRedirects = true
            factory.keepPostFor302Redirects = true
            // Connections get 5000 ms to open and reads 12000 ms before timing out, and
            // cross-protocol redirects are followed.
            factory.connectTimeoutMs = 5000
            factory.readTimeoutMs = 12000
            val properties = factory.defaultRequestProperties
            // The property map and its cached snapshot are changed under the map's own lock, so
            // the clear and the putAll are not seen half done by another user of the map.
            synchronized(properties) {
                properties.requestPropertiesSnapshot = null
                properties.requestProperties.clear()
                properties.requestProperties.putAll(headers)
            }
            // A null context gives a factory with no transfer listener, so its transfers do not
            // reach the shared meter.
            if (context != null) {
                factory.transferListener = getOrCreateBandwidthMeter(context)
            }
            return factory
        }

        @JvmStatic
        @Synchronized
        fun getOrCreateBandwidthMeter(context: Context): BandwidthMeter {
            // Only the first call builds the meter, and later calls ignore their context;
            // @Synchronized keeps two threads from both building one.
            if (bandwidthMeter == null) {
                val builder = BandwidthMeterBuilder(context.applicationContext)
                val estimates = builder.initialBitrateEstimates
                // Each network type present in the builder's map gets an initial estimate of
                // 12000000; replacing the values of existing keys while iterating the keys does
                // not change the map's structure.
                for (networkType in estimates.keys) {
                    estimates.put(networkType, 12000000L)
                }
                builder.slidingWindowMaxWeight = 2000
                bandwidthMeter = BandwidthMeter(
                    builder.context,
                    builder.initialBitrateEstimates,
                    builder.slidingWindowMaxWeight,
                    builder.clock,
                    builder.resetOnNetworkTypeChange,
                )
            }
            return bandwidthMeter!!
        }

        @JvmStatic
        fun createMediaSource(
            context: Context,
            streamUrl: String?,
            streamType: String?,
        ): MediaSourceItem {
            val applicationContext = context.applicationContext
            val defaultHttpDataSourceFactory = createHttpDataSourceFactory(applicationContext)
            val defaultDataSourceFactory = DataSourceFactoryImpl(applicationContext, defaultHttpDataSourceFactory)
            val retryPolicy = RetryPolicy(15)

            // A null or blank URL falls back to a fixed HLS test URL; whichever string is used is
            // trimmed before parsing.
            val streamUrlValue =
                (if (streamUrl != null && !streamUrl.trim { it <= ' ' }.isEmpty()) streamUrl
                else "https://test-streams.mux.dev/x36xhzz/x36xhzz.m3u8").trim { it <= ' ' }
            val uri = Uri.parse(streamUrlValue)
            // The URI path is used for the extension checks when it exists; otherwise the whole
            // URL string is lowercased and used instead.
            val streamPath = uri.path?.lowercase(Locale.getDefault()) ?: streamUrlValue.lowercase(Locale.getDefault())
            val streamUrlLower = streamUrlValue.lowercase(Locale.getDefault())

            val streamTypeUppercase = streamType?.trim { it <= ' ' }?.uppercase(Locale.getDefault()) ?: ""

            // Branch order matters: DASH is tested first, then progressive files, then TS, and
            // anything else is treated as HLS, so a URL matching more than one test takes the
            // earliest branch.
            return when {
                streamPath.endsWith(".mpd") ||
                    streamUrlLower.contains(".mpd") ||
                    streamTypeUppercase.contains("DASH") ||
                    streamTypeUppercase.contains("MPD") ||
                    streamUrlLower.contains("/dash/") -> {
                    // DASH and HLS share one live configuration: target offset 6000 ms kept
                    // between 2000 and 20000 ms, with playback speed allowed between 0.96 and
                    // 1.05.
                    val liveBuilder = LiveConfigurationBuilder()
                    liveBuilder.targetOffsetMs = 6000L
                    liveBuilder.minOffsetMs = 2000L
                    liveBuilder.maxOffsetMs = 20000L
                    liveBuilder.minPlaybackSpeed = 0.96f
                    liveBuilder.maxPlaybackSpeed = 1.05f
                    val liveConfiguration = LiveConfiguration(liveBuilder)
                    val clippingBuilder = ClippingConfigurationBuilder()
                    val drmBuilder = DrmConfigurationBuilder()
                    val streamKeys = Collections.EMPTY_LIST
                    val subtitleConfigurations = EmptyList.INSTANCE
                    val requestMetadata = RequestMetadata.EMPTY
                    val liveBuilderCopy = liveConfiguration.buildUpon()
                    Preconditions.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null)
                    val localConfiguration = LocalConfiguration(
                        uri,
                        "application/dash+xml",
                        if (drmBuilder.scheme != null) DrmConfiguration(drmBuilder) else null,
                        null,
                        streamKeys,
                        null,
                        subtitleConfigurations,
                        -9223372036854775807L,
                    )
                    val mediaItem = MediaItem(
                        "",
                        ClippingProperties(clippingBuilder),
                        localConfiguration,
                        LiveConfiguration(liveBuilderCopy),
                        MediaMetadata.EMPTY,
                        requestMetadata,
                    )
                    val chunkSourceFactory = DataBundle(defaultHttpDataSourceFactory)
                    // The DASH factory loads both segments and the manifest through the HTTP
                    // factory and uses the retry policy built with 15.
                    val factory = DashMediaSourceFactory(chunkSourceFactory, defaultHttpDataSourceFactory)
                    factory.loadErrorHandlingPolicy = retryPolicy
                    factory.createMediaSource(mediaItem)
                }
                streamPath.endsWith(".mp4") ||
                    streamPath.endsWith(".mkv") ||
                    streamPath.endsWith(".webm") ||
                    streamPath.endsWith(".avi") ||
                    streamPath.endsWith(".mov") ||
                    streamPath.endsWith(".flv") ||
                    streamUrlLower.contains(".mp4") ||
                    streamUrlLower.contains(".mkv") ||
                    streamUrlLower.contains(".webm") ||
                    streamUrlLower.contains(".avi") ||
                    streamUrlLower.contains(".mov") ||
                    streamTypeUppercase.contains("MP4") ||
                    streamTypeUppercase.contains("MKV") ||
                    streamTypeUppercase.contains("AVI") ||
                    streamTypeUppercase.contains("VOD") ||
                    streamTypeUppercase.contains("MOVIE") ||
                    streamUrlLower.contains("/movie/") ||
                    streamUrlLower.contains("/movies/") ||
                    streamUrlLower.contains("/vod/") -> {
                    val extractorsFactory = ExtractorsFactoryImpl()
                    synchronized(extractorsFactory) {
                        // Constant-bitrate seeking is enabled and the TS flags are set on the
                        // extractors factory, each under the factory's own lock.
                        extractorsFactory.constantBitrateSeekingEnabled = true
                    }
                    synchronized(extractorsFactory) {
                        extractorsFactory.tsFlags = 73
                    }
                    val clippingBuilder = ClippingConfigurationBuilder()
                    val drmBuilder = DrmConfigurationBuilder()
                    val streamKeys = Collections.EMPTY_LIST
                    val subtitleConfigurations = EmptyList.INSTANCE
                    val liveBuilder = LiveConfigurationBuilder()
                    val requestMetadata = RequestMetadata.EMPTY
                    // The MIME type is set only for mp4, mkv, webm and avi matches; a match by
                    // .mov, .flv or by stream type alone leaves it null.
                    val mimeType: String? =
                        when {
                            streamPath.endsWith(".mp4") || streamUrlLower.contains(".mp4") ->
                                "video/mp4"
                            streamPath.endsWith(".mkv") || streamUrlLower.contains(".mkv") ->
                                "video/x-matroska"
                            streamPath.endsWith(".webm") ||
                                streamUrlLower.contains(".webm") ->
                                "video/webm"
                            streamPath.endsWith(".avi") ||
                                streamUrlLower.contains(".avi") ->
                                "video/x-msvideo"
                            else -> null
                        }
                    val extractorsAdapter = ExtractorsAdapter(extractorsFactory, 26)
                    val drmLock = Any()
                    Preconditions.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null)
                    val localConfiguration = LocalConfiguration(
                        uri,
                        mimeType,
                        if (drmBuilder.scheme != null) DrmConfiguration(drmBuilder) else null,
                        null,
                        streamKeys,
                        null,
                        subtitleConfigurations,
                        -9223372036854775807L,
                    )
                    val mediaItem = MediaItem(
                        "",
                        ClippingProperties(clippingBuilder),
                        localConfiguration,
                        LiveConfiguration(liveBuilder),
                        MediaMetadata.EMPTY,
                        requestMetadata,
                    )
                    val drmConfiguration = checkNotNull(mediaItem.localConfiguration).drmConfiguration
                    // With no DRM configuration on the item, the unsupported manager is used;
                    // otherwise a session manager is created from that configuration.
                    val drmSessionManager: DrmManager =
                        if (drmConfiguration == null) {
                            DrmManager.DRM_UNSUPPORTED
                        } else {
                            synchronized(drmLock) {
                                var manager: DrmManager? = null
                                if (!drmConfiguration.equals(null)) {
                                    manager = ComponentBundle.createDrmSessionManager(drmConfiguration)
                                }
                                checkNotNull(manager)
                            }
                        }
                    // The progressive source reads through the default data source factory, which
                    // wraps the HTTP factory, and uses the retry policy built with 15.
                    ProgressiveSource(mediaItem, defaultDataSourceFactory, extractorsAdapter, drmSessionManager, retryPolicy, 1048576, false)
                }
                streamPath.endsWith(".ts") ||
                    streamUrlLower.contains(".ts") ||
                    streamTypeUppercase.contains("TS") -> {
                    val clippingBuilder = ClippingConfigurationBuilder()
                    val drmBuilder = DrmConfigurationBuilder()
                    val streamKeys = Collections.EMPTY_LIST
                    val subtitleConfigurations = EmptyList.INSTANCE
                    val liveBuilder = LiveConfigurationBuilder()
                    val requestMetadata = RequestMetadata.EMPTY
                    Preconditions.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null)
                    val localConfiguration = LocalConfiguration(
                        uri,
                        "video/mp2t",
                        if (drmBuilder.scheme != null) DrmConfiguration(drmBuilder) else null,
                        null,
                        streamKeys,
                        null,
                        subtitleConfigurations,
                        -9223372036854775807L,
                    )
                    val mediaItem = MediaItem(
                        "",
                        ClippingProperties(clippingBuilder),
                        localConfiguration,
                        LiveConfiguration(liveBuilder),
                        MediaMetadata.EMPTY,
                        requestMetadata,
                    )
                    // The TS branch builds the same extractor setup as the progressive branch, but
                    // always with the MPEG-TS MIME type.
                    val extractorsFactory = ExtractorsFactoryImpl()
                    synchronized(extractorsFactory) {
                        extractorsFactory.constantBitrateSeekingEnabled = true
                    }
                    synchronized(extractorsFactory) {
                        extractorsFactory.tsFlags = 73
                    }
                    val extractorsAdapter = ExtractorsAdapter(extractorsFactory, 26)
                    val drmLock = Any()
                    val drmConfiguration = checkNotNull(mediaItem.localConfiguration).drmConfiguration
                    val drmSessionManager: DrmManager =
                        if (drmConfiguration == null) {
                            DrmManager.DRM_UNSUPPORTED
                        } else {
                            synchronized(drmLock) {
                                var manager: DrmManager? = null
                                if (!drmConfiguration.equals(null)) {
                                    manager = ComponentBundle.createDrmSessionManager(drmConfiguration)
                                }
                                checkNotNull(manager)
                            }
                        }
                    ProgressiveSource(mediaItem, defaultDataSourceFactory, extractorsAdapter, drmSessionManager, retryPolicy, 1048576, false)
                }
                else -> {
                    val liveBuilder = LiveConfigurationBuilder()
                    liveBuilder.targetOffsetMs = 6000L
                    liveBuilder.minOffsetMs = 2000L
                    liveBuilder.maxOffsetMs = 20000L
                    liveBuilder.minPlaybackSpeed = 0.96f
                    liveBuilder.maxPlaybackSpeed = 1.05f
                    val liveConfiguration = LiveConfiguration(liveBuilder)
                    val clippingBuilder = ClippingConfigurationBuilder()
                    val drmBuilder = DrmConfigurationBuilder()
                    val streamKeys = Collections.EMPTY_LIST
                    val subtitleConfigurations = EmptyList.INSTANCE
                    val requestMetadata = RequestMetadata.EMPTY
                    val liveBuilderCopy = liveConfiguration.buildUpon()
                    Preconditions.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null)
                    val localConfiguration = LocalConfiguration(
                        uri,
                        "application/x-mpegURL",
                        if (drmBuilder.scheme != null) DrmConfiguration(drmBuilder) else null,
                        null,
                        streamKeys,
                        null,
                        subtitleConfigurations,
                        -9223372036854775807L,
                    )
                    val mediaItem = MediaItem(
                        "",
                        ClippingProperties(clippingBuilder),
                        localConfiguration,
                        LiveConfiguration(liveBuilderCopy),
                        MediaMetadata.EMPTY,
                        requestMetadata,
                    )
                    // HLS uses its own extractor factory built with 73, allows chunkless
                    // preparation, and shares the retry policy built with 15.
                    val extractorFactory = HlsExtractorFactoryImpl(73)
                    val factory = HlsMediaSourceFactory(defaultHttpDataSourceFactory)
                    factory.extractorFactory = extractorFactory
                    factory.allowChunklessPreparation = true
                    factory.loadErrorHandlingPolicy = retryPolicy
                    factory.createMediaSource(mediaItem)
                }
            }
        }

        @JvmStatic
        fun escapeBytes(bytes: ByteString): String {
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                // byteAt yields a signed byte, so bytes from 0x80 upward come out negative and
                // fall into the octal branch.
                val value = bytes.byteAt(i).toInt()
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Printable ASCII from space to tilde is copied as is; every other byte
                        // that has no named escape becomes a backslash and three octal digits.
                        if (value >= 32 && value <= 126) {
                            builder.append(value.toChar())
                        } else {
                            // three-digit octal escape
                            builder.append('\\')
                            // The masks keep only 2, 3 and 3 bits, which also removes the sign
                            // extension: the byte 0xC3, read as -61, gives the digits 3, 0 and 3,
                            // and byte 0 gives 000.
                            builder.append((((value ushr 6) and 3) + 48).toChar())
                            builder.append((((value ushr 3) and 7) + 48).toChar())
                            builder.append(((value and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun findEntryByKey(metadata: MetadataContainer, key: String): MdtaEntry? {
            var i = 0
            while (true) {
                // entries is read again on each pass, and the scan returns the first MdtaEntry
                // whose key equals the given one; entries of other types are skipped, and null
                // means no match.
                val entries = metadata.entries
                if (i >= entries.size) {
                    return null
                }
                val entry = entries[i]
                if (entry is MdtaEntry) {
                    if (entry.key.equals(key)) {
                        return entry
                    }
                }
                i++
            }
        }

        @JvmStatic
        fun findDeserializer(
            serializer: PolymorphicSerializerBase,
            decoder: CompositeDecoder,
            className: String?,
        ): DeserializationStrategy {
            val strategy = serializer.findPolymorphicDeserializer(decoder, className)
            // A missing deserializer is reported with the base class and the class name, which may
            // be null, through throwSubtypeNotRegistered.
            if (strategy == null) {
                HelperFunctions.throwSubtypeNotRegistered(serializer.getBaseClass(), className)
                throw NullPointerException()
            }
            return strategy
        }

        @JvmStatic
        fun findSerializer(
            serializer: PolymorphicSerializerBase,
            encoder: ValueWriter,
            value: Any,
        ): SerializationStrategy {
            val strategy = serializer.findPolymorphicSerializer(encoder, value)
            if (strategy == null) {
                val kClass = ReflectionHolder.factory.getOrCreateKotlinClass(value.javaClass)
                val baseClass = serializer.getBaseClass()
                val simpleName = kClass.getSimpleName()
                // The runtime class's simple name is used in the report; when it has none, the
                // KClass string is used instead.
                HelperFunctions.throwSubtypeNotRegistered(baseClass, simpleName ?: kClass.toString())
                throw NullPointerException()
            }
            return strategy
        }
    }
}
