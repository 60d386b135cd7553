/*
 * Defines protocol-buffer-lite message types and the enums they use. Each message is paired with a
 * Builder, and setting fields through that Builder is the only way to change a message. Bytes come
 * in through the static parseFrom and parseDelimitedFrom methods, which run a Builder's tag loop
 * and then buildParsed; they go out through writeTo, which first fills the message's cached size.
 * Every scalar field has a has-flag beside it, and merging, writing and the required-field check
 * in isInitialized look only at fields whose flag is set. Each message's static block builds its
 * shared default instance, which merges compare against by identity.
 */
package com.pelvania.c2u.message;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a namespace: the private constructor prevents instances, and every enum and
 * message is a static nested type reached as Protocol.Name.
 */
public final class Protocol {
    private Protocol() {}
    /**
     * No type here declares extensions, so the empty body leaves the registry as it was; callers
     * can still pass it to the parse overloads that take one.
     */
    public static void registerAllExtensions(final com.google.protobuf.ExtensionRegistryLite registry) {}

    /**
     * Lists the wire values for a request's format field. forNumber turns a number read off the
     * wire back into a constant, and the Request parser treats its null result as "leave the field
     * unset" instead of failing.
     */
    public enum Format implements com.google.protobuf.Internal.EnumLite {
        BINARY(0, 0), JSON(1, 1),
        ;

        @Override
        public final int getNumber() { return value; }

        /**
         * Maps 0 to BINARY and 1 to JSON; any other number, such as 2 or -1, returns null, so
         * callers must handle null rather than expect an exception.
         */
        public static Format forNumber(int value) {
            switch (value) {
                case 0: return BINARY;
                case 1: return JSON;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Format> internalGetValueMap() {
            return internalValueMap;
        }
        private static com.google.protobuf.Internal.EnumLiteMap<Format> internalValueMap = new InfoTypeMap();
        /**
         * index is the position in the declaration and value is the number used on the wire; for
         * this enum the two coincide, but the constructor keeps them apart as MessageType needs.
         */
        private final int index;
        private final int value;
        private Format(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    /**
     * Uses two bands of wire numbers, 0 to 2 and 129 to 137, so from MESSAGE onward the
     * declaration index and the wire value differ: MESSAGE is at index 3 but is numbered 129.
     */
    public enum MessageType implements com.google.protobuf.Internal.EnumLite {
        HEARTBEAT_INIT(0, 0),
        HEARTBEAT(1, 1),
        HEARTBEAT_RESPONSE(2, 2),
        MESSAGE(3, 129),
        ACKNOWLEDGEMENT(4, 130),
        DEVICE_REGISTER(5, 131),
        AUTH(6, 132),
        SERVICE_BIND(7, 133),
        SERVICE_UNBIND(8, 134),
        RESPONSE(9, 135),
        CREDENTIAL(10, 136),
        SERVICE_BIND_UPDATE(11, 137),
        ;

        @Override
        public final int getNumber() { return value; }

        /**
         * Accepts wire values only: forNumber(3) returns null even though MESSAGE is the constant
         * at index 3, while forNumber(129) returns MESSAGE. Every number from 3 to 128, every
         * number above 137 and every negative number gives null.
         */
        public static MessageType forNumber(int value) {
            switch (value) {
                case 0: return HEARTBEAT_INIT;
                case 1: return HEARTBEAT;
                case 2: return HEARTBEAT_RESPONSE;
                case 129: return MESSAGE;
                case 130: return ACKNOWLEDGEMENT;
                case 131: return DEVICE_REGISTER;
                case 132: return AUTH;
                case 133: return SERVICE_BIND;
                case 134: return SERVICE_UNBIND;
                case 135: return RESPONSE;
                case 136: return CREDENTIAL;
                case 137: return SERVICE_BIND_UPDATE;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<MessageType> internalGetValueMap() {
            return internalValueMap;
        }
        private static com.google.protobuf.Internal.EnumLiteMap<MessageType> internalValueMap = new MessageTypeMap();
        private final int index;
        private final int value;
        private MessageType(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    /**
     * Carries an action, a sequence number and an optional text payload. action and sequence are
     * required, so building without either throws, and parsing bytes that lack either raises
     * InvalidProtocolBufferException.
     */
    public static final class Envelope extends com.google.protobuf.GeneratedMessageLite {

        /**
         * Holds the values an envelope's field 1 may carry, numbered 0 to 4 in declaration order,
         * so here the index and the wire value match for every constant.
         */
        public enum Action implements com.google.protobuf.Internal.EnumLite {
            none(0, 0),
            call(1, 1),
            pause(2, 2),
            choke(3, 3),
            exception(4, 4),
            ;

            @Override
            public final int getNumber() { return value; }

            /**
             * Numbers 0 to 4 map to constants in order; 5 or any negative value returns null,
             * which the envelope parser uses to drop the field rather than reject the message.
             */
            public static Action forNumber(int value) {
                switch (value) {
                    case 0: return none;
                    case 1: return call;
                    case 2: return pause;
                    case 3: return choke;
                    case 4: return exception;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Envelope.Action> internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<Envelope.Action> internalValueMap = new HeartbeatInitTypeMap();
            private final int index;
            private final int value;
            private Action(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Shared empty envelope: every has-flag is false, and action reads none once the static
         * block has run initFields. mergeFrom compares against it by identity, and clearPayload
         * reads its payload to reset a builder.
         */
        private static final Envelope defaultInstance;
        public static Envelope getDefaultInstance() { return defaultInstance; }
        public Envelope getDefaultInstanceForType() { return defaultInstance; }

        /**
         * Runs initFields, so a freshly created envelope reports action none until setAction is
         * called; Builder.create and Builder.clear are the callers that construct envelopes this
         * way.
         */
        private Envelope() { initFields(); }
        /**
         * Leaves action_ null; only the default instance is made with this constructor, and the
         * static block calls initFields on it afterwards so that null is never seen by users.
         */
        private Envelope(boolean noInit) {}


        public static final int ACTION_FIELD_NUMBER = 1;
        /**
         * Presence is tracked apart from the value: action_ is none both when it was never set and
         * when none was set explicitly, and only this flag decides whether writeTo emits field 1
         * and whether isInitialized passes.
         */
        private boolean hasAction;
        private Envelope.Action action_;
        public boolean hasAction() { return hasAction; }
        public Envelope.Action getAction() { return action_; }

        public static final int SEQUENCE_FIELD_NUMBER = 2;
        private boolean hasSequence;
        /**
         * Starts at 0, so getSequence returns 0 on an envelope that never received a sequence;
         * hasSequence is the only way to tell that apart from an explicit 0.
         */
        private int sequence_ = 0;
        public boolean hasSequence() { return hasSequence; }
        public int getSequence() { return sequence_; }

        public static final int PAYLOAD_FIELD_NUMBER = 3;
        private boolean hasPayload;
        /**
         * Defaults to the empty string, so getPayload never returns null, even on the default
         * instance.
         */
        private String payload_ = "";

        public boolean hasPayload() { return hasPayload; }
        public String getPayload() { return payload_; }

        /**
         * Gives action_ its default of none; the other two fields get their defaults from their
         * initializers, so this is the only assignment needed here.
         */
        private void initFields() {
            action_ = Action.none;
        }
        @Override
        public final boolean isInitialized() {
            if (!hasAction) return false;
            if (!hasSequence) return false;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Calls getSerializedSize first so memoizedSize is filled before any byte is written;
            // the returned value is not used here. Fields go out in number order, and each only
            // when its has-flag is set, so an unset payload costs no bytes.
            getSerializedSize();
            // Writes the enum's wire number with tag 8 (field 1, varint); call goes out as the two
            // bytes 8 and 1.
            if (hasAction()) { output.writeEnum(1, getAction().getNumber()); }
            if (hasSequence()) { output.writeInt32(2, getSequence()); }
            if (hasPayload()) { output.writeString(3, getPayload()); }
        }

        /**
         * -1 means the size has not been computed yet. Nothing in this class resets it, so the
         * cached number stays correct only if the fields no longer change once it has been
         * computed.
         */
        private int memoizedSize = -1;
        @Override
        public int getSerializedSize() {
            // Sums each set field's tag plus encoded value. Example: action call, sequence 5 and
            // payload "hi" give 2 for the enum, 2 for the int and 1 tag + 1 length + 2 bytes = 4
            // for the string, 8 in all, which is then cached.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (hasAction()) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, getAction().getNumber());
            }
            if (hasSequence()) {
                // An int32 is sign-extended on the wire, so a negative sequence such as -1 costs 1
                // tag byte plus 10 value bytes, 11 in all, while 5 costs only 2.
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, getSequence());
            }
            if (hasPayload()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getPayload());
            }
            memoizedSize = size;
            return size;
        }

        public static Envelope parseFrom(
                com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            // Feeds the bytes through the library's mergeFrom, which ends in this Builder's tag
            // loop, then calls buildParsed. A buffer missing action or sequence therefore raises
            // InvalidProtocolBufferException instead of returning a half-filled envelope. The cast
            // yields this Builder type so buildParsed can be called.
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static Envelope parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Follows the same path as the overload above, with the registry forwarded to the tag
            // loop and from there to parseUnknownField for every tag this envelope does not know.
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        public static Envelope parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            // An empty array makes readTag return 0 at once, giving an envelope with no flags set,
            // which then fails the required-field check in buildParsed.
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static Envelope parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }
        public static Envelope parseFrom(InputStream input) throws IOException {
            // Reads the stream to its end as one message, so it cannot separate several envelopes
            // written one after another; use parseDelimitedFrom for that.
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static Envelope parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }
        public static Envelope parseDelimitedFrom(InputStream input)
                throws IOException {
            // Expects a varint length prefix before the message. A null result means the stream
            // ended before any prefix, so a reader can loop until null; a cut-off message or a
            // missing required field throws instead.
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Envelope parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Envelope parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            // Consumes tags from the caller's stream until readTag returns 0 or parseUnknownField
            // meets an end-group tag, so the stream's position afterwards is wherever the loop
            // stopped.
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static Envelope parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // No cast is needed because this overload is the one declared on Builder, and it
            // already returns Builder.
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Each call yields a builder that holds its own new envelope, with action none and no
         * flags set.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(Envelope prototype) {
            // Copies only the fields the prototype has set into a new builder; the prototype is
            // only read, never modified.
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * Lets a caller derive a changed envelope from a built one: the original keeps its values
         * while the builder works on a separate new envelope.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Holds exactly one mutable envelope in result. Every setter writes straight into it, and
         * build or buildPartial hands out that very object and sets result to null. A builder
         * therefore yields at most one envelope, because clear and build both refuse to run
         * afterwards.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Envelope, Builder> {
            /**
             * Null once the envelope has been handed out; the has, get and set methods below
             * dereference it without a check, so calling them after build throws
             * NullPointerException.
             */
            private Envelope result;

            @Override
            protected Envelope internalGetResult() { return getResult(); }

            private Builder() {}

            /**
             * The private constructor leaves result null, so create is what gives a builder its
             * first envelope; newBuilder goes through here for that reason.
             */
            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new Envelope();
                return builder;
            }

            protected Envelope getResult() {
                return result;
            }

            public Builder clear() {
                // Swaps in a brand-new envelope instead of resetting flags one by one, so every
                // field goes back to its default in a single step. Once build has run, result is
                // null and this check throws instead.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new Envelope();
                return this;
            }

            public Builder clone() {
                // Produces an independent builder by merging the current envelope into a new one.
                // Only fields with a set flag carry over, which loses nothing, because unset
                // fields hold their defaults in the copy too.
                return create().mergeFrom(result);
            }

            public Envelope getDefaultInstanceForType() {
                return Envelope.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                // Delegates to the envelope, so the answer tracks the has-flags at the moment of
                // the call.
                return result.isInitialized();
            }

            public Envelope build() {
                // The null test lets a second build fall through to buildPartial, which throws
                // IllegalStateException, instead of failing here with NullPointerException.
                // Example: with only setAction(call), build throws the unchecked uninitialized
                // exception and leaves result in place, so setSequence can still be called and
                // build retried.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Only called on builders a parse method has just created, so result is never null
             * here. The .b() call turns the missing-field error into the checked com.google.protobuf.InvalidProtocolBufferException this
             * method declares, where build throws it unchecked.
             */
            private Envelope buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public Envelope buildPartial() {
                // Skips the required-field check, so it can return an envelope with no sequence.
                // Setting result to null before returning leaves the caller holding the only
                // reference the builder had.
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                Envelope returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(Envelope other) {
                // The identity test is only a shortcut, since the default instance has no flags
                // set and merging it would change nothing. Set fields in other overwrite those in
                // result, and unset ones leave result alone. Example: result with sequence 3 and
                // payload "x", other with sequence 9 and no payload, gives sequence 9 and payload
                // "x".
                if (other == Envelope.getDefaultInstance()) return this;
                if (other.hasAction()) {
                    setAction(other.getAction());
                }
                if (other.hasSequence()) {
                    setSequence(other.getSequence());
                }
                if (other.hasPayload()) {
                    setPayload(other.getPayload());
                }
                return this;
            }

            public Builder mergeFrom(com.google.protobuf.CodedInputStream di,
                                     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    // Each tag packs field number and wire type as number << 3 | type: 8 is field
                    // 1 as a varint, 16 is field 2 as a varint and 26 is field 3 as a
                    // length-delimited string. A tag of 0 means the input has ended.
                    int tag = di.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Java matches case labels by value, so placing default first hides none
                        // of the cases below it. Any tag not listed, such as field 4 or field 1
                        // sent as a string (tag 10), goes to parseUnknownField and is not kept, as
                        // this class has nowhere to store it.
                        default: {
                            // A false result from parseUnknownField ends the loop like tag 0 does,
                            // and parsing stops at that point.
                            if (!parseUnknownField(di, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            // An action number outside 0 to 4 is read and dropped, so the field
                            // keeps whatever it held before, and a later repeat of tag 8 can still
                            // set it. If no valid value ever arrives, hasAction stays false and
                            // buildParsed fails.
                            int rawValue = di.readEnum();
                            final Action value = Action.forNumber(rawValue);
                            if (value != null) {
                                setAction(value);
                            }
                            break;
                        }
                        case 16: {
                            // A repeated field 2 overwrites the earlier value, so when the input
                            // has sequence 3 and then sequence 7, the envelope ends up with 7.
                            setSequence(di.readInt32());
                            break;
                        }
                        case 26: {
                            // A repeated field 3 also overwrites, so only the last payload in the
                            // input survives.
                            setPayload(di.readString());
                            break;
                        }
                    }
                }
            }

            public boolean hasAction() {
                return result.hasAction();
            }
            public Envelope.Action getAction() {
                return result.getAction();
            }
            public Builder setAction(Envelope.Action value) {
                // Refuses null because writeTo and getSerializedSize call getNumber on the stored
                // action, and a set flag with a null behind it would fail there.
                if (value == null) { throw new NullPointerException(); }
                result.hasAction = true;
                result.action_ = value;
                return this;
            }
            public Builder clearAction() {
                // Restores none as well as clearing the flag, so getAction afterwards matches what
                // a fresh envelope reports.
                result.hasAction = false;
                result.action_ = Action.none;
                return this;
            }

            public boolean hasSequence() {
                return result.hasSequence();
            }
            public int getSequence() {
                return result.getSequence();
            }
            public Builder setSequence(int value) {
                // Accepts any int, including negatives, which cost 10 value bytes on the wire as
                // worked out in getSerializedSize.
                result.hasSequence = true;
                result.sequence_ = value;
                return this;
            }
            public Builder clearSequence() {
                result.hasSequence = false;
                result.sequence_ = 0;
                return this;
            }

            public boolean hasPayload() {
                return result.hasPayload();
            }
            public String getPayload() {
                return result.getPayload();
            }
            public Builder setPayload(String value) {
                // Null is refused so the flag can never be true with no string behind it; the
                // empty string is accepted and still counts as present.
                if (value == null) { throw new NullPointerException(); }
                result.hasPayload = true;
                result.payload_ = value;
                return this;
            }
            public Builder clearPayload() {
                result.hasPayload = false;
                // Reads the default from the shared default instance, not from a literal, which
                // yields the same empty string the field initializer gives.
                result.payload_ = getDefaultInstance().getPayload();
                return this;
            }

        }

        static {
            // Builds the default instance with the constructor that skips initFields, calls init,
            // and only then runs initFields, so by the time the class is usable the default action
            // reads none. init has an empty body, so that call runs no code of its own.
            defaultInstance = new Envelope(true);
            Protocol.init();
            defaultInstance.initFields();
        }
    }

    /**
     * Holds one optional int, attempts. With nothing required, every policy passes isInitialized,
     * so build never throws for missing fields, and even an empty buffer parses.
     */
    public static final class RetryPolicy extends com.google.protobuf.GeneratedMessageLite {

        private static final RetryPolicy defaultInstance;
        public static RetryPolicy getDefaultInstance() { return defaultInstance; }
        public RetryPolicy getDefaultInstanceForType() { return defaultInstance; }

        private RetryPolicy() { initFields(); }
        private RetryPolicy(boolean noInit) {}


        public static final int ATTEMPTS_FIELD_NUMBER = 1;
        private boolean hasAttempts;
        /**
         * Starts at 0, so an unset policy and one set to 0 read the same through getAttempts; only
         * hasAttempts tells them apart.
         */
        private int attempts_ = 0;
        public boolean hasAttempts() { return hasAttempts; }
        public int getAttempts() { return attempts_; }

        /**
         * Has nothing to set, because the only field gets its 0 default from its initializer.
         */
        private void initFields() {
        }
        @Override
        public final boolean isInitialized() {
            // Always true, so build and buildParsed fail here only when the builder has already
            // built once.
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Fills the size cache first, then writes attempts with tag 8 only when its flag is
            // set; attempts 3 goes out as the two bytes 8 and 3.
            getSerializedSize();
            if (hasAttempts()) { output.writeInt32(1, getAttempts()); }
        }

        private int memoizedSize = -1;
        @Override
        public int getSerializedSize() {
            // An unset policy has size 0, so its encoded form is empty; attempts 300 costs 1 tag
            // byte plus a 2-byte varint, 3 in all.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (hasAttempts()) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, getAttempts());
            }
            memoizedSize = size;
            return size;
        }

        public static RetryPolicy parseFrom(
                com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static RetryPolicy parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        public static RetryPolicy parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            // An empty array gives a policy with hasAttempts false and getAttempts 0, because no
            // field is required.
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static RetryPolicy parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }
        public static RetryPolicy parseFrom(InputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static RetryPolicy parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }
        public static RetryPolicy parseDelimitedFrom(InputStream input)
                throws IOException {
            // A zero length prefix still yields a valid empty policy, while a stream that ends
            // before any prefix yields null; callers must tell the two apart by the null.
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static RetryPolicy parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static RetryPolicy parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static RetryPolicy parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(RetryPolicy prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Follows the same single-message lifecycle as the other builders: result is handed out by
         * buildPartial and then nulled, so later calls throw.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<RetryPolicy, Builder> {
            private RetryPolicy result;

            @Override
            protected RetryPolicy internalGetResult() { return getResult(); }

            private Builder() {}

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new RetryPolicy();
                return builder;
            }

            protected RetryPolicy getResult() {
                return result;
            }

            public Builder clear() {
                // Swaps in a new policy, which drops attempts and its flag together; after build
                // the null check throws instead.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new RetryPolicy();
                return this;
            }

            public Builder clone() {
                // Copies attempts only if its flag is set, which loses nothing, since an unset
                // field holds 0 in the copy as well.
                return create().mergeFrom(result);
            }

            public RetryPolicy getDefaultInstanceForType() {
                return RetryPolicy.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return result.isInitialized();
            }

            public RetryPolicy build() {
                // isInitialized is always true here, so the first build cannot throw; a second one
                // reaches buildPartial with result null and throws IllegalStateException.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private RetryPolicy buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public RetryPolicy buildPartial() {
                // Hands out the policy and nulls result, so this builder cannot change the
                // returned object afterwards.
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                RetryPolicy returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(RetryPolicy other) {
                // attempts set in other replaces the current value even when it is an explicit 0;
                // an unset attempts in other leaves the current value in place.
                if (other == RetryPolicy.getDefaultInstance()) return this;
                if (other.hasAttempts()) {
                    setAttempts(other.getAttempts());
                }
                return this;
            }

            public Builder mergeFrom(com.google.protobuf.CodedInputStream di,
                                     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    // Only tag 8, field 1 as a varint, is known here; field 1 sent as a string
                    // arrives as tag 10 and is skipped, leaving attempts unset.
                    int tag = di.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(di, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            // A repeated field 1 overwrites the earlier value, so the last one in
                            // the input wins.
                            setAttempts(di.readInt32());
                            break;
                        }
                    }
                }
            }

            public boolean hasAttempts() {
                return result.hasAttempts();
            }
            public int getAttempts() {
                return result.getAttempts();
            }
            public Builder setAttempts(int value) {
                // No range check: negative counts are stored and cost 10 value bytes on the wire.
                result.hasAttempts = true;
                result.attempts_ = value;
                return this;
            }
            public Builder clearAttempts() {
                // Clears the flag and restores 0, so writeTo stops emitting field 1.
                result.hasAttempts = false;
                result.attempts_ = 0;
                return this;
            }

        }

        static {
            // Creates the default instance without initFields, calls init, then runs initFields,
            // which has an empty body for this class.
            defaultInstance = new RetryPolicy(true);
            Protocol.init();
            defaultInstance.initFields();
        }
    }

    /**
     * Wraps one required text field, message; a Status without it fails isInitialized, so it
     * cannot be built or parsed.
     */
    public static final class Status extends com.google.protobuf.GeneratedMessageLite {

        private static final Status defaultInstance;
        public static Status getDefaultInstance() { return defaultInstance; }
        public Status getDefaultInstanceForType() { return defaultInstance; }

        private Status() { initFields(); }
        private Status(boolean noInit) {}


        public static final int MESSAGE_FIELD_NUMBER = 1;
        private boolean hasMessage;
        /**
         * Defaults to the empty string, so getMessage never returns null, even when the field is
         * unset.
         */
        private String message_ = "";
        public boolean hasMessage() { return hasMessage; }
        public String getMessage() { return message_; }

        private void initFields() {
        }
        @Override
        public final boolean isInitialized() {
            // Only the flag is checked, so setMessage("") satisfies the requirement even though
            // the text is empty.
            if (!hasMessage) return false;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Fills the size cache first, then writes field 1 only when set; an empty message
            // still writes a tag and a zero length, 2 bytes, because presence comes from the flag,
            // not the content.
            getSerializedSize();
            if (hasMessage()) { output.writeString(1, getMessage()); }
        }

        private int memoizedSize = -1;
        @Override
        public int getSerializedSize() {
            // Example: message "ok" costs 1 tag byte + 1 length byte + 2 text bytes, 4 in all; an
            // unset message costs 0.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (hasMessage()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getMessage());
            }
            memoizedSize = size;
            return size;
        }

        public static Status parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            // Bytes that lack field 1, including an empty array, raise
            // InvalidProtocolBufferException from buildParsed.
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static Status parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        public static Status parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static Status parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }
        public static Status parseFrom(InputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static Status parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }
        public static Status parseDelimitedFrom(InputStream input)
                throws IOException {
            // Returns null only when the stream ends before a length prefix; a prefixed message
            // without field 1 throws instead.
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Status parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Status parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static Status parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(Status prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Keeps one Status in result until build or buildPartial hands it out and sets result to
         * null.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Status, Builder> {
            private Status result;

            @Override
            protected Status internalGetResult() { return getResult(); }

            private Builder() {}

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new Status();
                return builder;
            }

            protected Status getResult() {
                return result;
            }

            public Builder clear() {
                // Swaps in a new Status, which drops message and its flag, so build fails again
                // until setMessage is called.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new Status();
                return this;
            }

            public Builder clone() {
                // Copies message only if it was set, giving a builder that shares no state with
                // this one.
                return create().mergeFrom(result);
            }

            public Status getDefaultInstanceForType() {
                return Status.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return result.isInitialized();
            }

            public Status build() {
                // Example: newBuilder().build() throws because message was never set, while
                // newBuilder().setMessage("").build() succeeds.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private Status buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public Status buildPartial() {
                // Can return a Status without message, which writeTo then encodes as zero bytes.
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                Status returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(Status other) {
                // A message set in other replaces the current one; an unset message in other
                // leaves the current one in place.
                if (other == Status.getDefaultInstance()) return this;
                if (other.hasMessage()) {
                    setMessage(other.getMessage());
                }
                return this;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream di,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = di.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(di, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2, a length-delimited string; a
                        // repeated field 1 keeps the last value.
                        case 10: {
                            setMessage(di.readString());
                            break;
                        }
                    }
                }
            }

            public boolean hasMessage() {
                return result.hasMessage();
            }
            public String getMessage() {
                return result.getMessage();
            }
            public Builder setMessage(String value) {
                // Refuses null so the flag cannot be true without a string; an empty string is
                // accepted as a present value.
                if (value == null) { throw new NullPointerException(); }
                result.hasMessage = true;
                result.message_ = value;
                return this;
            }
            public Builder clearMessage() {
                // Clears the flag as well as the text, so the builder fails build again until a
                // new message is set.
                result.hasMessage = false;
                result.message_ = getDefaultInstance().getMessage();
                return this;
            }

        }

        static {
            // Creates the default instance without initFields, calls init, then runs initFields,
            // which has an empty body for this class.
            defaultInstance = new Status(true);
            Protocol.init();
            defaultInstance.initFields();
        }
    }

    /**
     * Has five required fields (name, path, query, body and timestamp), five optional scalars
     * (token, priority, format, locale and compressed), and tags, the only repeated field. tags
     * has no has-flag; an empty list plays the part of an absent field.
     */
    public static final class Request extends com.google.protobuf.GeneratedMessageLite {

        private static final Request defaultInstance;
        public static Request getDefaultInstance() { return defaultInstance; }
        public Request getDefaultInstanceForType() { return defaultInstance; }

        private Request() { initFields(); }
        private Request(boolean noInit) {}


        public static final int NAME_FIELD_NUMBER = 1;
        private boolean hasName;
        private String name_ = "";
        public boolean hasName() { return hasName; }
        public String getName() { return name_; }

        public static final int PATH_FIELD_NUMBER = 2;
        private boolean hasPath;
        private String path_ = "";
        public boolean hasPath() { return hasPath; }
        public String getPath() { return path_; }

        public static final int QUERY_FIELD_NUMBER = 3;
        private boolean hasQuery;
        private String query_ = "";
        public boolean hasQuery() { return hasQuery; }
        public String getQuery() { return query_; }

        public static final int BODY_FIELD_NUMBER = 4;
        private boolean hasBody;
        /**
         * Defaults to the empty ByteString, so getBody never returns null.
         */
        private com.google.protobuf.ByteString body_ = com.google.protobuf.ByteString.EMPTY;
        public boolean hasBody() { return hasBody; }
        public com.google.protobuf.ByteString getBody() { return body_; }

        public static final int TIMESTAMP_FIELD_NUMBER = 5;
        private boolean hasTimestamp;
        /**
         * Is a long, so it is written as int64; the default of 0 is what getTimestamp returns
         * while hasTimestamp is false.
         */
        private long timestamp_ = 0L;
        public boolean hasTimestamp() { return hasTimestamp; }
        public long getTimestamp() { return timestamp_; }

        public static final int TOKEN_FIELD_NUMBER = 6;
        private boolean hasToken;
        private String token_ = "";
        public boolean hasToken() { return hasToken; }
        public String getToken() { return token_; }

        public static final int TAGS_FIELD_NUMBER = 7;
        /**
         * Starts as the shared immutable empty list. Builders swap in an ArrayList before the
         * first add, and buildPartial wraps any other list as unmodifiable, so the tags of a built
         * Request cannot change.
         */
        private List<String> tags_ =
                Collections.emptyList();
        public List<String> getTagsList() {
            // Returns the stored list itself, with no copy; on a built Request that list is either
            // the shared empty one or the unmodifiable wrapper made by buildPartial.
            return tags_;
        }
        public int getTagsCount() { return tags_.size(); }
        /**
         * Valid indexes run from 0 to getTagsCount() - 1; any other index throws
         * IndexOutOfBoundsException, and on the default instance every index does.
         */
        public String getTags(int index) {
            return tags_.get(index);
        }

        public static final int PRIORITY_FIELD_NUMBER = 8;
        private boolean hasPriority;
        private int priority_ = 0;
        public boolean hasPriority() { return hasPriority; }
        public int getPriority() { return priority_; }

        public static final int FORMAT_FIELD_NUMBER = 9;
        private boolean hasFormat;
        /**
         * Stays null until initFields sets BINARY; the constructor used for the default instance
         * skips initFields, so the static block runs it afterwards.
         */
        private Format format_;
        public boolean hasFormat() { return hasFormat; }
        public Format getFormat() { return format_; }

        public static final int LOCALE_FIELD_NUMBER = 10;
        private boolean hasLocale;
        private String locale_ = "";
        public boolean hasLocale() { return hasLocale; }
        public String getLocale() { return locale_; }

        public static final int COMPRESSED_FIELD_NUMBER = 11;
        private boolean hasCompressed;
        private boolean compressed_ = false;
        public boolean hasCompressed() { return hasCompressed; }
        public boolean getCompressed() { return compressed_; }

        private void initFields() {
            // Gives format its BINARY default; the other fields get theirs from their
            // initializers.
            format_ = Format.BINARY;
        }
        @Override
        public final boolean isInitialized() {
            if (!hasName) return false;
            if (!hasPath) return false;
            if (!hasQuery) return false;
            if (!hasBody) return false;
            if (!hasTimestamp) return false;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Writes in field-number order, with tags between token and priority. Each tag is its
            // own field 7 record, so tags ["a","b"] go out as two separate records, not as one
            // packed block.
            getSerializedSize();
            if (hasName()) { output.writeString(1, getName()); }
            if (hasPath()) { output.writeString(2, getPath()); }
            if (hasQuery()) { output.writeString(3, getQuery()); }
            if (hasBody()) { output.writeBytes(4, getBody()); }
            if (hasTimestamp()) { output.writeInt64(5, getTimestamp()); }
            if (hasToken()) { output.writeString(6, getToken()); }
            // Writes the tags in list order, which is the order they were added or parsed, so the
            // receiver rebuilds the same sequence.
            for (String element : getTagsList()) {
                output.writeString(7, element);
            }
            if (hasPriority()) { output.writeInt32(8, getPriority()); }
            // Written only when set: a Request whose format is BINARY only because of initFields
            // sends nothing for field 9, and parsing it back through this class gives BINARY
            // again.
            if (hasFormat()) { output.writeEnum(9, getFormat().getNumber()); }
            if (hasLocale()) { output.writeString(10, getLocale()); }
            // compressed false still goes out when its flag is set, as tag 88 followed by 0, 2
            // bytes.
            if (hasCompressed()) { output.writeBool(11, getCompressed()); }
        }

        private int memoizedSize = -1;
        @Override
        public int getSerializedSize() {
            // Example: name "n", path "/", query "", an empty body and timestamp 5 cost 3 + 3 + 2
            // + 2 + 2 = 12 bytes, since each string or bytes field adds a tag byte and a length
            // byte in front of its content.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (hasName()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getName());
            }
            if (hasPath()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getPath());
            }
            if (hasQuery()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getQuery());
            }
            if (hasBody()) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getBody());
            }
            if (hasTimestamp()) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(5, getTimestamp());
            }
            if (hasToken()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(6, getToken());
            }
            {
                // Each tag costs its length-prefixed bytes plus one tag byte, because tag 58 (7 <<
                // 3 | 2) fits in one varint byte. Tags ["a","bc"] give (1+1)+(1+2) = 5 data bytes
                // plus 2 tag bytes, 7 in all; an empty list adds 0.
                int dataSize = 0;
                for (String element : getTagsList()) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeStringSizeNoTag(element);
                }
                size += dataSize;
                // The multiplier 1 is the size of field 7's tag. Every field number here is at
                // most 12, so each tag in this file fits in one byte; field 16 or higher would
                // need 2.
                size += 1 * getTagsList().size();
            }
            if (hasPriority()) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(8, getPriority());
            }
            if (hasFormat()) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(9, getFormat().getNumber());
            }
            if (hasLocale()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(10, getLocale());
            }
            if (hasCompressed()) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(11, getCompressed());
            }
            memoizedSize = size;
            return size;
        }

        public static Request parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            // A buffer missing any of name, path, query, body or timestamp fails with
            // InvalidProtocolBufferException; fields this class does not know are skipped.
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static Request parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        public static Request parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static Request parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }
        public static Request parseFrom(InputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static Request parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }
        public static Request parseDelimitedFrom(InputStream input)
                throws IOException {
            // Returns null only when the stream ends before a length prefix; a prefixed Request
            // missing a required field throws instead.
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Request parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Request parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static Request parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(Request prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Keeps one Request in result. For tags, the builder keeps its own ArrayList while
         * building, and buildPartial turns that list read-only when handing the message out.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Request, Builder> {
            private Request result;

            @Override
            protected Request internalGetResult() { return getResult(); }

            private Builder() {}

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new Request();
                return builder;
            }

            protected Request getResult() {
                return result;
            }

            public Builder clear() {
                // The new Request starts with the shared empty tag list again, so a view returned
                // earlier by getTagsList no longer follows this builder's tags.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new Request();
                return this;
            }

            public Builder clone() {
                // Tags pass through mergeFrom's addAll into a new ArrayList, so the clone and this
                // builder do not share a list; the scalars are immutable values.
                return create().mergeFrom(result);
            }

            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return result.isInitialized();
            }

            public Request build() {
                // Example: a builder with name, path, query and timestamp but no body throws from
                // build; adding setBody(ByteString.EMPTY) is enough to pass.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private Request buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public Request buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Every list other than the shared empty one is wrapped unmodifiable before
                // hand-off, so code holding the built Request cannot add tags; the builder gives
                // up its own reference two lines down.
                if (result.tags_ != Collections.EMPTY_LIST) {
                    result.tags_ =
                            Collections.unmodifiableList(result.tags_);
                }
                Request returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(Request other) {
                // Scalars set in other overwrite, while tags append. Example: result tags ["a"]
                // merged with other tags ["b","c"] gives ["a","b","c"], so merging the same
                // Request twice doubles its tags.
                if (other == Request.getDefaultInstance()) return this;
                if (other.hasName()) {
                    setName(other.getName());
                }
                if (other.hasPath()) {
                    setPath(other.getPath());
                }
                if (other.hasQuery()) {
                    setQuery(other.getQuery());
                }
                if (other.hasBody()) {
                    setBody(other.getBody());
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasToken()) {
                    setToken(other.getToken());
                }
                if (!other.tags_.isEmpty()) {
                    // An empty list may be the shared immutable one, so it is replaced with an
                    // ArrayList before addAll. A non-empty list can only have come from addTags,
                    // addAllTags or this merge, all of which use an ArrayList.
                    if (result.tags_.isEmpty()) {
                        result.tags_ = new ArrayList<String>();
                    }
                    result.tags_.addAll(other.tags_);
                }
                if (other.hasPriority()) {
                    setPriority(other.getPriority());
                }
                if (other.hasFormat()) {
                    setFormat(other.getFormat());
                }
                if (other.hasLocale()) {
                    setLocale(other.getLocale());
                }
                if (other.hasCompressed()) {
                    setCompressed(other.getCompressed());
                }
                return this;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream di,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    // Tags run 10, 18, 26, 34, 40, 50, 58, 64, 72, 82, 88 for fields 1 to 11: wire
                    // type 2 for the strings, bytes and tags, 0 for the ints, enum and bool. A
                    // field sent with the other wire type lands in default and is skipped.
                    int tag = di.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(di, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            setName(di.readString());
                            break;
                        }
                        case 18: {
                            setPath(di.readString());
                            break;
                        }
                        case 26: {
                            setQuery(di.readString());
                            break;
                        }
                        case 34: {
                            setBody(di.readBytes());
                            break;
                        }
                        case 40: {
                            setTimestamp(di.readInt64());
                            break;
                        }
                        case 50: {
                            setToken(di.readString());
                            break;
                        }
                        case 58: {
                            // Each tag 58 record appends one entry, so tags keep their order on
                            // the wire, and a duplicate tag value is kept twice.
                            addTags(di.readString());
                            break;
                        }
                        case 64: {
                            setPriority(di.readInt32());
                            break;
                        }
                        case 72: {
                            // A format number other than 0 or 1, such as 2, is read and dropped,
                            // leaving hasFormat as it was and getFormat at BINARY unless an
                            // earlier record set it.
                            int rawValue = di.readEnum();
                            final Format value = Format.forNumber(rawValue);
                            if (value != null) {
                                setFormat(value);
                            }
                            break;
                        }
                        case 82: {
                            setLocale(di.readString());
                            break;
                        }
                        case 88: {
                            // Any nonzero varint reads as true, so only 0 gives false.
                            setCompressed(di.readBool());
                            break;
                        }
                    }
                }
            }

            public boolean hasName() {
                return result.hasName();
            }
            public String getName() {
                return result.getName();
            }
            public Builder setName(String value) {
                // Refuses null so the flag cannot be true without a string behind it; an empty
                // name is accepted and satisfies the required check.
                if (value == null) { throw new NullPointerException(); }
                result.hasName = true;
                result.name_ = value;
                return this;
            }
            public Builder clearName() {
                result.hasName = false;
                // Resets to the default instance's name, the empty string, and clears the flag, so
                // build fails again until a name is set.
                result.name_ = getDefaultInstance().getName();
                return this;
            }

            public boolean hasPath() {
                return result.hasPath();
            }
            public String getPath() {
                return result.getPath();
            }
            public Builder setPath(String value) {
                // Refuses null; an empty path is accepted and counts as present.
                if (value == null) { throw new NullPointerException(); }
                result.hasPath = true;
                result.path_ = value;
                return this;
            }
            public Builder clearPath() {
                result.hasPath = false;
                result.path_ = getDefaultInstance().getPath();
                return this;
            }

            public boolean hasQuery() {
                return result.hasQuery();
            }
            public String getQuery() {
                return result.getQuery();
            }
            public Builder setQuery(String value) {
                // Refuses null; an empty query counts as present, so a Request with no query text
                // must still call setQuery("") to pass the required check.
                if (value == null) { throw new NullPointerException(); }
                result.hasQuery = true;
                result.query_ = value;
                return this;
            }
            public Builder clearQuery() {
                result.hasQuery = false;
                result.query_ = getDefaultInstance().getQuery();
                return this;
            }

            public boolean hasBody() {
                return result.hasBody();
            }
            public com.google.protobuf.ByteString getBody() {
                return result.getBody();
            }
            public Builder setBody(com.google.protobuf.ByteString value) {
                // Stores the ByteString as given; an empty one still sets the flag and satisfies
                // the required check.
                if (value == null) { throw new NullPointerException(); }
                result.hasBody = true;
                result.body_ = value;
                return this;
            }
            public Builder clearBody() {
                result.hasBody = false;
                result.body_ = getDefaultInstance().getBody();
                return this;
            }

            public boolean hasTimestamp() {
                return result.hasTimestamp();
            }
            public long getTimestamp() {
                return result.getTimestamp();
            }
            public Builder setTimestamp(long value) {
                // No range check; values under 128 take one varint byte after the tag, while
                // negative values take 10.
                result.hasTimestamp = true;
                result.timestamp_ = value;
                return this;
            }
            public Builder clearTimestamp() {
                result.hasTimestamp = false;
                result.timestamp_ = 0L;
                return this;
            }

            public boolean hasToken() {
                return result.hasToken();
            }
            public String getToken() {
                return result.getToken();
            }
            public Builder setToken(String value) {
                // Refuses null; token is optional, so leaving it unset simply omits field 6.
                if (value == null) { throw new NullPointerException(); }
                result.hasToken = true;
                result.token_ = value;
                return this;
            }
            public Builder clearToken() {
                result.hasToken = false;
                result.token_ = getDefaultInstance().getToken();
                return this;
            }

            public List<String> getTagsList() {
                // Wraps the list that result holds at this moment. addTags and addAllTags swap an
                // empty list for a new ArrayList, so a view taken while the list is empty keeps
                // showing nothing after later adds, whereas a view taken after the first add
                // follows further adds.
                return Collections.unmodifiableList(result.tags_);
            }
            public int getTagsCount() {
                return result.getTagsCount();
            }
            public String getTags(int index) {
                return result.getTags(index);
            }
            /**
             * Replaces an entry in place; the index must already hold a tag, so on a builder with
             * no tags every index fails.
             */
            public Builder setTags(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.tags_.set(index, value);
                return this;
            }
            public Builder addTags(String value) {
                // Null is refused before the list swap, so a failed call leaves tags_ untouched.
                if (value == null) {
                    throw new NullPointerException();
                }
                if (result.tags_.isEmpty()) {
                    result.tags_ = new ArrayList<String>();
                }
                result.tags_.add(value);
                return this;
            }
            /**
             * Switches to a mutable list first, because com.google.protobuf.GeneratedMessageLite.Builder.a receives the builder's live
             * list.
             */
            public Builder addAllTags(
                    Iterable<? extends String> values) {
                if (result.tags_.isEmpty()) {
                    result.tags_ = new ArrayList<String>();
                }
                com.google.protobuf.GeneratedMessageLite.Builder.addAll(values, result.tags_);
                return this;
            }
            public Builder clearTags() {
                // Goes back to the shared empty list instead of clearing in place, so a view taken
                // earlier through getTagsList keeps its old contents.
                result.tags_ = Collections.emptyList();
                return this;
            }

            public boolean hasPriority() {
                return result.hasPriority();
            }
            public int getPriority() {
                return result.getPriority();
            }
            public Builder setPriority(int value) {
                // No range check; negative priorities cost 10 value bytes on the wire.
                result.hasPriority = true;
                result.priority_ = value;
                return this;
            }
            public Builder clearPriority() {
                result.hasPriority = false;
                result.priority_ = 0;
                return this;
            }

            public boolean hasFormat() {
                return result.hasFormat();
            }
            public Format getFormat() {
                return result.getFormat();
            }
            public Builder setFormat(Format value) {
                // Refuses null because writeTo and getSerializedSize call getNumber on the stored
                // format.
                if (value == null) { throw new NullPointerException(); }
                result.hasFormat = true;
                result.format_ = value;
                return this;
            }
            public Builder clearFormat() {
                // Restores BINARY to match initFields and clears the flag, so field 9 stops being
                // written.
                result.hasFormat = false;
                result.format_ = Format.BINARY;
                return this;
            }

            public boolean hasLocale() {
                return result.hasLocale();
            }
            public String getLocale() {
                return result.getLocale();
            }
            public Builder setLocale(String value) {
                // Refuses null; an empty locale is stored and written as a zero-length string.
                if (value == null) { throw new NullPointerException(); }
                result.hasLocale = true;
                result.locale_ = value;
                return this;
            }
            public Builder clearLocale() {
                result.hasLocale = false;
                result.locale_ = getDefaultInstance().getLocale();
                return this;
            }

            public boolean hasCompressed() {
                return result.hasCompressed();
            }
            public boolean getCompressed() {
                return result.getCompressed();
            }
            public Builder setCompressed(boolean value) {
                // Setting false still sets the flag, so field 11 is written with value 0, 2 bytes.
                result.hasCompressed = true;
                result.compressed_ = value;
                return this;
            }
            public Builder clearCompressed() {
                result.hasCompressed = false;
                result.compressed_ = false;
                return this;
            }

        }

        static {
            // Creates the default instance without initFields, calls init, then runs initFields so
            // the default's format reads BINARY.
            defaultInstance = new Request(true);
            Protocol.init();
            defaultInstance.initFields();
        }
    }

    /**
     * Has twelve optional fields, nine strings and three ints, and none is required, so every
     * DeviceInfo passes isInitialized and even an empty buffer parses.
     */
    public static final class DeviceInfo extends com.google.protobuf.GeneratedMessageLite {

        private static final DeviceInfo defaultInstance;
        public static DeviceInfo getDefaultInstance() { return defaultInstance; }
        public DeviceInfo getDefaultInstanceForType() { return defaultInstance; }

        private DeviceInfo() { initFields(); }
        private DeviceInfo(boolean noInit) {}


        public static final int NAME_FIELD_NUMBER = 1;
        private boolean hasName;
        private String name_ = "";
        public boolean hasName() { return hasName; }
        public String getName() { return name_; }

        public static final int LABEL_FIELD_NUMBER = 2;
        private boolean hasLabel;
        private String label_ = "";
        public boolean hasLabel() { return hasLabel; }
        public String getLabel() { return label_; }

        public static final int PORT_FIELD_NUMBER = 3;
        private boolean hasPort;
        /**
         * Holds any int, 0 by default; hasPort is the only way to tell an unset port from an
         * explicit 0.
         */
        private int port_ = 0;
        public boolean hasPort() { return hasPort; }
        public int getPort() { return port_; }

        public static final int TIMEOUT_FIELD_NUMBER = 4;
        private boolean hasTimeout;
        private int timeout_ = 0;
        public boolean hasTimeout() { return hasTimeout; }
        public int getTimeout() { return timeout_; }

        public static final int RETRIES_FIELD_NUMBER = 5;
        private boolean hasRetries;
        private int retries_ = 0;
        public boolean hasRetries() { return hasRetries; }
        public int getRetries() { return retries_; }

        public static final int MODEL_FIELD_NUMBER = 6;
        private boolean hasModel;
        private String model_ = "";
        public boolean hasModel() { return hasModel; }
        public String getModel() { return model_; }

        public static final int SERIAL_FIELD_NUMBER = 7;
        private boolean hasSerial;
        private String serial_ = "";
        public boolean hasSerial() { return hasSerial; }
        public String getSerial() { return serial_; }

        public static final int FIRMWARE_FIELD_NUMBER = 8;
        private boolean hasFirmware;
        private String firmware_ = "";
        public boolean hasFirmware() { return hasFirmware; }
        public String getFirmware() { return firmware_; }

        public static final int LOCATION_FIELD_NUMBER = 9;
        private boolean hasLocation;
        private String location_ = "";
        public boolean hasLocation() { return hasLocation; }
        public String getLocation() { return location_; }

        public static final int OWNER_FIELD_NUMBER = 10;
        private boolean hasOwner;
        private String owner_ = "";
        public boolean hasOwner() { return hasOwner; }
        public String getOwner() { return owner_; }

        public static final int CHANNEL_FIELD_NUMBER = 11;
        private boolean hasChannel;
        private String channel_ = "";
        public boolean hasChannel() { return hasChannel; }
        public String getChannel() { return channel_; }

        public static final int REGION_FIELD_NUMBER = 12;
        private boolean hasRegion;
        private String region_ = "";
        public boolean hasRegion() { return hasRegion; }
        public String getRegion() { return region_; }

        /**
         * Has nothing to set, because every field gets its default from its initializer.
         */
        private void initFields() {
        }
        @Override
        public final boolean isInitialized() {
            // Always true, so build fails here only when the builder has already built once.
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Fills the size cache, then writes each set field in number order; a DeviceInfo with
            // no flags set encodes to zero bytes.
            getSerializedSize();
            if (hasName()) { output.writeString(1, getName()); }
            if (hasLabel()) { output.writeString(2, getLabel()); }
            if (hasPort()) { output.writeInt32(3, getPort()); }
            if (hasTimeout()) { output.writeInt32(4, getTimeout()); }
            if (hasRetries()) { output.writeInt32(5, getRetries()); }
            if (hasModel()) { output.writeString(6, getModel()); }
            if (hasSerial()) { output.writeString(7, getSerial()); }
            if (hasFirmware()) { output.writeString(8, getFirmware()); }
            if (hasLocation()) { output.writeString(9, getLocation()); }
            if (hasOwner()) { output.writeString(10, getOwner()); }
            if (hasChannel()) { output.writeString(11, getChannel()); }
            if (hasRegion()) { output.writeString(12, getRegion()); }
        }

        private int memoizedSize = -1;
        @Override
        public int getSerializedSize() {
            // Example: name "dev" costs 1 + 1 + 3 = 5 bytes, and port 8080 costs 1 tag byte plus a
            // 2-byte varint = 3, so a DeviceInfo with just those two fields is 8 bytes.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (hasName()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getName());
            }
            if (hasLabel()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getLabel());
            }
            if (hasPort()) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, getPort());
            }
            if (hasTimeout()) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, getTimeout());
            }
            if (hasRetries()) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, getRetries());
            }
            if (hasModel()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(6, getModel());
            }
            if (hasSerial()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(7, getSerial());
            }
            if (hasFirmware()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(8, getFirmware());
            }
            if (hasLocation()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(9, getLocation());
            }
            if (hasOwner()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(10, getOwner());
            }
            if (hasChannel()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(11, getChannel());
            }
            if (hasRegion()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(12, getRegion());
            }
            memoizedSize = size;
            return size;
        }

        public static DeviceInfo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            // An empty buffer yields a DeviceInfo with every flag false, and it is accepted
            // because nothing is required.
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static DeviceInfo parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        public static DeviceInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static DeviceInfo parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }
        public static DeviceInfo parseFrom(InputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static DeviceInfo parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }
        public static DeviceInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            // Returns null only when the stream ends before a length prefix; since nothing is
            // required, any complete prefixed message is accepted.
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static DeviceInfo parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static DeviceInfo parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static DeviceInfo parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(DeviceInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Keeps one DeviceInfo in result until build or buildPartial hands it out and sets result
         * to null.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DeviceInfo, Builder> {
            private DeviceInfo result;

            @Override
            protected DeviceInfo internalGetResult() { return getResult(); }

            private Builder() {}

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new DeviceInfo();
                return builder;
            }

            protected DeviceInfo getResult() {
                return result;
            }

            public Builder clear() {
                // Swaps in a new DeviceInfo, which clears all twelve flags at once.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new DeviceInfo();
                return this;
            }

            public Builder clone() {
                // Copies each set field into a new builder; unset fields keep their defaults in
                // the copy anyway.
                return create().mergeFrom(result);
            }

            public DeviceInfo getDefaultInstanceForType() {
                return DeviceInfo.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return result.isInitialized();
            }

            public DeviceInfo build() {
                // isInitialized is always true here, so the first build cannot throw; a second
                // reaches buildPartial with result null and throws IllegalStateException.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private DeviceInfo buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public DeviceInfo buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                DeviceInfo returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(DeviceInfo other) {
                // Overwrites field by field, so a DeviceInfo that sets only region changes only
                // region and leaves the other eleven fields as they were.
                if (other == DeviceInfo.getDefaultInstance()) return this;
                if (other.hasName()) {
                    setName(other.getName());
                }
                if (other.hasLabel()) {
                    setLabel(other.getLabel());
                }
                if (other.hasPort()) {
                    setPort(other.getPort());
                }
                if (other.hasTimeout()) {
                    setTimeout(other.getTimeout());
                }
                if (other.hasRetries()) {
                    setRetries(other.getRetries());
                }
                if (other.hasModel()) {
                    setModel(other.getModel());
                }
                if (other.hasSerial()) {
                    setSerial(other.getSerial());
                }
                if (other.hasFirmware()) {
                    setFirmware(other.getFirmware());
                }
                if (other.hasLocation()) {
                    setLocation(other.getLocation());
                }
                if (other.hasOwner()) {
                    setOwner(other.getOwner());
                }
                if (other.hasChannel()) {
                    setChannel(other.getChannel());
                }
                if (other.hasRegion()) {
                    setRegion(other.getRegion());
                }
                return this;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream di,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    // Tags grow by 8 per field number: 10 and 18 for the two leading strings, 24,
                    // 32 and 40 for the three ints, then 50 through 98 for strings 6 to 12. Field
                    // 3 sent as a string would arrive as tag 26 and be skipped, leaving port
                    // unset.
                    int tag = di.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(di, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            setName(di.readString());
                            break;
                        }
                        case 18: {
                            setLabel(di.readString());
                            break;
                        }
                        case 24: {
                            // A repeated field 3 overwrites, so the last port in the input wins.
                            setPort(di.readInt32());
                            break;
                        }
                        case 32: {
                            setTimeout(di.readInt32());
                            break;
                        }
                        case 40: {
                            setRetries(di.readInt32());
                            break;
                        }
                        case 50: {
                            setModel(di.readString());
                            break;
                        }
                        case 58: {
                            setSerial(di.readString());
                            break;
                        }
                        case 66: {
                            setFirmware(di.readString());
                            break;
                        }
                        case 74: {
                            setLocation(di.readString());
                            break;
                        }
                        case 82: {
                            setOwner(di.readString());
                            break;
                        }
                        case 90: {
                            setChannel(di.readString());
                            break;
                        }
                        case 98: {
                            setRegion(di.readString());
                            break;
                        }
                    }
                }
            }

            public boolean hasName() {
                return result.hasName();
            }
            public String getName() {
                return result.getName();
            }
            public Builder setName(String value) {
                // Refuses null; an empty name is stored and written as a zero-length string.
                if (value == null) { throw new NullPointerException(); }
                result.hasName = true;
                result.name_ = value;
                return this;
            }
            public Builder clearName() {
                result.hasName = false;
                result.name_ = getDefaultInstance().getName();
                return this;
            }

            public boolean hasLabel() {
                return result.hasLabel();
            }
            public String getLabel() {
                return result.getLabel();
            }
            public Builder setLabel(String value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasLabel = true;
                result.label_ = value;
                return this;
            }
            public Builder clearLabel() {
                result.hasLabel = false;
                result.label_ = getDefaultInstance().getLabel();
                return this;
            }

            public boolean hasPort() {
                return result.hasPort();
            }
            public int getPort() {
                return result.getPort();
            }
            public Builder setPort(int value) {
                // No range check: any int is stored, and negatives cost 10 value bytes on the
                // wire.
                result.hasPort = true;
                result.port_ = value;
                return this;
            }
            public Builder clearPort() {
                result.hasPort = false;
                result.port_ = 0;
                return this;
            }

            public boolean hasTimeout() {
                return result.hasTimeout();
            }
            public int getTimeout() {
                return result.getTimeout();
            }
            public Builder setTimeout(int value) {
                // No range check: any int is stored as given.
                result.hasTimeout = true;
                result.timeout_ = value;
                return this;
            }
            public Builder clearTimeout() {
                result.hasTimeout = false;
                result.timeout_ = 0;
                return this;
            }

            public boolean hasRetries() {
                return result.hasRetries();
            }
            public int getRetries() {
                return result.getRetries();
            }
            public Builder setRetries(int value) {
                // No range check: any int is stored as given.
                result.hasRetries = true;
                result.retries_ = value;
                return this;
            }
            public Builder clearRetries() {
                result.hasRetries = false;
                result.retries_ = 0;
                return this;
            }

            public boolean hasModel() {
                return result.hasModel();
            }
            public String getModel() {
                return result.getModel();
            }
            public Builder setModel(String value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasModel = true;
                result.model_ = value;
                return this;
            }
            public Builder clearModel() {
                result.hasModel = false;
                result.model_ = getDefaultInstance().getModel();
                return this;
            }

            public boolean hasSerial() {
                return result.hasSerial();
            }
            public String getSerial() {
                return result.getSerial();
            }
            public Builder setSerial(String value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasSerial = true;
                result.serial_ = value;
                return this;
            }
            public Builder clearSerial() {
                result.hasSerial = false;
                result.serial_ = getDefaultInstance().getSerial();
                return this;
            }

            public boolean hasFirmware() {
                return result.hasFirmware();
            }
            public String getFirmware() {
                return result.getFirmware();
            }
            public Builder setFirmware(String value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasFirmware = true;
                result.firmware_ = value;
                return this;
            }
            public Builder clearFirmware() {
                result.hasFirmware = false;
                result.firmware_ = getDefaultInstance().getFirmware();
                return this;
            }

            public boolean hasLocation() {
                return result.hasLocation();
            }
            public String getLocation() {
                return result.getLocation();
            }
            public Builder setLocation(String value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasLocation = true;
                result.location_ = value;
                return this;
            }
            public Builder clearLocation() {
                result.hasLocation = false;
                result.location_ = getDefaultInstance().getLocation();
                return this;
            }

            public boolean hasOwner() {
                return result.hasOwner();
            }
            public String getOwner() {
                return result.getOwner();
            }
            public Builder setOwner(String value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasOwner = true;
                result.owner_ = value;
                return this;
            }
            public Builder clearOwner() {
                result.hasOwner = false;
                result.owner_ = getDefaultInstance().getOwner();
                return this;
            }

            public boolean hasChannel() {
                return result.hasChannel();
            }
            public String getChannel() {
                return result.getChannel();
            }
            public Builder setChannel(String value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasChannel = true;
                result.channel_ = value;
                return this;
            }
            public Builder clearChannel() {
                result.hasChannel = false;
                result.channel_ = getDefaultInstance().getChannel();
                return this;
            }

            public boolean hasRegion() {
                return result.hasRegion();
            }
            public String getRegion() {
                return result.getRegion();
            }
            public Builder setRegion(String value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasRegion = true;
                result.region_ = value;
                return this;
            }
            public Builder clearRegion() {
                result.hasRegion = false;
                // Resets to the default instance's region, the empty string, and clears the flag,
                // so field 12 is no longer written.
                result.region_ = getDefaultInstance().getRegion();
                return this;
            }

        }

        static {
            // Creates the default instance without initFields, calls init, then runs initFields,
            // which has an empty body for this class.
            defaultInstance = new DeviceInfo(true);
            Protocol.init();
            defaultInstance.initFields();
        }
    }

    /**
     * Wraps one required int, seconds; a Timeout without it cannot be built or parsed.
     */
    public static final class Timeout extends com.google.protobuf.GeneratedMessageLite {

        private static final Timeout defaultInstance;
        public static Timeout getDefaultInstance() { return defaultInstance; }
        public Timeout getDefaultInstanceForType() { return defaultInstance; }

        private Timeout() { initFields(); }
        private Timeout(boolean noInit) {}


        public static final int SECONDS_FIELD_NUMBER = 1;
        private boolean hasSeconds;
        private int seconds_ = 0;
        public boolean hasSeconds() { return hasSeconds; }
        public int getSeconds() { return seconds_; }

        private void initFields() {
        }
        @Override
        public final boolean isInitialized() {
            // An explicit setSeconds(0) passes; only a Timeout whose seconds were never set fails.
            if (!hasSeconds) return false;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            getSerializedSize();
            // Fills the size cache first; seconds 30 goes out as tag 8 followed by 30, 2 bytes.
            if (hasSeconds()) { output.writeInt32(1, getSeconds()); }
        }

        private int memoizedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            // Example: seconds 30 costs 2 bytes, seconds 300 costs 3, and seconds -1 costs 11,
            // because a negative int32 is sign-extended to 10 varint bytes.
            if (size != -1) return size;

            size = 0;
            if (hasSeconds()) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, getSeconds());
            }
            memoizedSize = size;
            return size;
        }

        public static Timeout parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            // An empty buffer fails, because seconds is required and readTag returns 0 before any
            // field is read.
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static Timeout parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        public static Timeout parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static Timeout parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }
        public static Timeout parseFrom(InputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static Timeout parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }
        public static Timeout parseDelimitedFrom(InputStream input)
                throws IOException {
            // Returns null only when the stream ends before a length prefix; a prefixed Timeout
            // without field 1 throws instead.
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Timeout parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Timeout parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static Timeout parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(Timeout prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Keeps one Timeout in result until it is handed out, after which result is null.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Timeout, Builder> {
            private Timeout result;

            @Override
            protected Timeout internalGetResult() { return getResult(); }

            private Builder() {}

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new Timeout();
                return builder;
            }

            protected Timeout getResult() {
                return result;
            }

            public Builder clear() {
                // Swaps in a new Timeout, dropping seconds and its flag, so build fails until
                // setSeconds is called again.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new Timeout();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(result);
            }

            public Timeout getDefaultInstanceForType() {
                return Timeout.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return result.isInitialized();
            }

            public Timeout build() {
                // Example: newBuilder().build() throws because seconds was never set;
                // newBuilder().setSeconds(0).build() succeeds.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private Timeout buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public Timeout buildPartial() {
                // Can return a Timeout without seconds, which writeTo then encodes as zero bytes.
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                Timeout returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(Timeout other) {
                // seconds set in other replaces the current value, even when it is 0.
                if (other == Timeout.getDefaultInstance()) return this;
                if (other.hasSeconds()) {
                    setSeconds(other.getSeconds());
                }
                return this;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream di,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    // Only tag 8, field 1 as a varint, is known; field 1 sent with another wire
                    // type is skipped, leaving seconds unset and the parse failing.
                    int tag = di.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(di, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            setSeconds(di.readInt32());
                            break;
                        }
                    }
                }
            }

            public boolean hasSeconds() {
                return result.hasSeconds();
            }
            public int getSeconds() {
                return result.getSeconds();
            }
            public Builder setSeconds(int value) {
                // No range check: negative values are stored and encoded in 10 value bytes.
                result.hasSeconds = true;
                result.seconds_ = value;
                return this;
            }
            public Builder clearSeconds() {
                // Clears the flag as well as the value, so build fails again until seconds is set.
                result.hasSeconds = false;
                result.seconds_ = 0;
                return this;
            }

        }

        static {
            // Creates the default instance without initFields, calls init, then runs initFields,
            // which has an empty body for this class.
            defaultInstance = new Timeout(true);
            Protocol.init();
            defaultInstance.initFields();
        }
    }

    /**
     * Pairs a required key with an optional value, both strings.
     */
    public static final class Config extends com.google.protobuf.GeneratedMessageLite {

        private static final Config defaultInstance;
        public static Config getDefaultInstance() { return defaultInstance; }
        public Config getDefaultInstanceForType() { return defaultInstance; }

        private Config() { initFields(); }
        private Config(boolean noInit) {}


        public static final int KEY_FIELD_NUMBER = 1;
        private boolean hasKey;
        private String key_ = "";
        public boolean hasKey() { return hasKey; }
        public String getKey() { return key_; }

        public static final int VALUE_FIELD_NUMBER = 2;
        private boolean hasValue;
        private String value_ = "";
        public boolean hasValue() { return hasValue; }
        public String getValue() { return value_; }

        private void initFields() {
        }
        @Override
        public final boolean isInitialized() {
            // Only key is required; a Config with key set and value unset passes, and an empty key
            // set through setKey also passes.
            if (!hasKey) return false;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Fills the size cache, then writes key and value in field order, each only when its
            // flag is set.
            getSerializedSize();
            if (hasKey()) { output.writeString(1, getKey()); }
            if (hasValue()) { output.writeString(2, getValue()); }
        }

        private int memoizedSize = -1;
        @Override
        public int getSerializedSize() {
            // Example: key "k" and value "v" cost 1 + 1 + 1 = 3 bytes each, 6 in all; without the
            // value it is 3.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (hasKey()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getKey());
            }
            if (hasValue()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getValue());
            }
            memoizedSize = size;
            return size;
        }

        public static Config parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            // A buffer with a value but no key fails with InvalidProtocolBufferException.
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static Config parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        public static Config parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static Config parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }
        public static Config parseFrom(InputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static Config parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }
        public static Config parseDelimitedFrom(InputStream input)
                throws IOException {
            // Returns null only when the stream ends before a length prefix; a prefixed Config
            // without a key throws instead.
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Config parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Config parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static Config parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(Config prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Keeps one Config in result until build or buildPartial hands it out.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Config, Builder> {
            private Config result;

            @Override
            protected Config internalGetResult() { return getResult(); }

            private Builder() {}

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new Config();
                return builder;
            }

            protected Config getResult() {
                return result;
            }

            public Builder clear() {
                // Swaps in a new Config, clearing key and value together, so build fails until a
                // key is set again.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new Config();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(result);
            }

            public Config getDefaultInstanceForType() {
                return Config.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return result.isInitialized();
            }

            public Config build() {
                // Example: newBuilder().setValue("v").build() throws because key is missing.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private Config buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public Config buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                Config returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(Config other) {
                // Each field is copied only if set, so merging a Config that has only a key onto
                // one with key and value takes the new key and keeps the old value.
                if (other == Config.getDefaultInstance()) return this;
                if (other.hasKey()) {
                    setKey(other.getKey());
                }
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                return this;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream di,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; a repeated
                    // field overwrites, so the last key and the last value win.
                    int tag = di.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(di, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            setKey(di.readString());
                            break;
                        }
                        case 18: {
                            setValue(di.readString());
                            break;
                        }
                    }
                }
            }

            public boolean hasKey() {
                return result.hasKey();
            }
            public String getKey() {
                return result.getKey();
            }
            public Builder setKey(String value) {
                // Refuses null; an empty key counts as present for the required check.
                if (value == null) { throw new NullPointerException(); }
                result.hasKey = true;
                result.key_ = value;
                return this;
            }
            public Builder clearKey() {
                result.hasKey = false;
                result.key_ = getDefaultInstance().getKey();
                return this;
            }

            public boolean hasValue() {
                return result.hasValue();
            }
            public String getValue() {
                return result.getValue();
            }
            public Builder setValue(String value) {
                // Refuses null; the parameter named value is the new string, stored in value_.
                if (value == null) { throw new NullPointerException(); }
                result.hasValue = true;
                result.value_ = value;
                return this;
            }
            public Builder clearValue() {
                // Clears value and its flag; key is untouched, so the Config may still be built.
                result.hasValue = false;
                result.value_ = getDefaultInstance().getValue();
                return this;
            }

        }

        static {
            // Creates the default instance without initFields, calls init, then runs initFields,
            // which has an empty body for this class.
            defaultInstance = new Config(true);
            Protocol.init();
            defaultInstance.initFields();
        }
    }

    /**
     * Holds a required name, a required bool active and an optional secret string.
     */
    public static final class Credentials extends com.google.protobuf.GeneratedMessageLite {

        private static final Credentials defaultInstance;
        public static Credentials getDefaultInstance() { return defaultInstance; }
        public Credentials getDefaultInstanceForType() { return defaultInstance; }

        private Credentials() { initFields(); }
        private Credentials(boolean noInit) {}


        public static final int NAME_FIELD_NUMBER = 1;
        private boolean hasName;
        private String name_ = "";
        public boolean hasName() { return hasName; }
        public String getName() { return name_; }

        public static final int ACTIVE_FIELD_NUMBER = 2;
        private boolean hasActive;
        /**
         * Defaults to false, so an unset active and an explicit false read the same; only
         * hasActive separates them.
         */
        private boolean active_ = false;
        public boolean hasActive() { return hasActive; }
        public boolean getActive() { return active_; }

        public static final int SECRET_FIELD_NUMBER = 3;
        private boolean hasSecret;
        private String secret_ = "";
        public boolean hasSecret() { return hasSecret; }
        public String getSecret() { return secret_; }

        private void initFields() {
        }
        @Override
        public final boolean isInitialized() {
            if (!hasName) return false;
            // active is required even though it is a bool: setActive(false) passes, while never
            // calling setActive fails.
            if (!hasActive) return false;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Fills the size cache, then writes each set field in number order; active false is
            // still written when its flag is set.
            getSerializedSize();
            if (hasName()) { output.writeString(1, getName()); }
            if (hasActive()) { output.writeBool(2, getActive()); }
            if (hasSecret()) { output.writeString(3, getSecret()); }
        }

        private int memoizedSize = -1;
        @Override
        public int getSerializedSize() {
            // Example: name "a" costs 3 bytes and active true costs 2, so a Credentials without
            // secret is 5 bytes.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (hasName()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getName());
            }
            if (hasActive()) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(2, getActive());
            }
            if (hasSecret()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getSecret());
            }
            memoizedSize = size;
            return size;
        }

        public static Credentials parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            // A buffer lacking name or active fails with InvalidProtocolBufferException; secret
            // may be absent.
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static Credentials parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        public static Credentials parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static Credentials parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }
        public static Credentials parseFrom(InputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static Credentials parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }
        public static Credentials parseDelimitedFrom(InputStream input)
                throws IOException {
            // Returns null only when the stream ends before a length prefix; a prefixed message
            // missing name or active throws instead.
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Credentials parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Credentials parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static Credentials parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(Credentials prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Keeps one Credentials in result until build or buildPartial hands it out.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Credentials, Builder> {
            private Credentials result;

            @Override
            protected Credentials internalGetResult() { return getResult(); }

            private Builder() {}

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new Credentials();
                return builder;
            }

            protected Credentials getResult() {
                return result;
            }

            public Builder clear() {
                // Swaps in a new Credentials, dropping all three fields and their flags at once.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new Credentials();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(result);
            }

            public Credentials getDefaultInstanceForType() {
                return Credentials.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return result.isInitialized();
            }

            public Credentials build() {
                // Example: newBuilder().setName("a").build() throws because active was never set;
                // adding setActive(false) makes it pass.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private Credentials buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public Credentials buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                Credentials returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(Credentials other) {
                // Copies each set field; an active of false in other still overwrites true in
                // result, because the flag decides, not the value.
                if (other == Credentials.getDefaultInstance()) return this;
                if (other.hasName()) {
                    setName(other.getName());
                }
                if (other.hasActive()) {
                    setActive(other.getActive());
                }
                if (other.hasSecret()) {
                    setSecret(other.getSecret());
                }
                return this;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream di,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    // Tags 10, 16 and 26 are name as a string, active as a varint and secret as a
                    // string; anything else is skipped.
                    int tag = di.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(di, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            setName(di.readString());
                            break;
                        }
                        case 16: {
                            // Any nonzero varint reads as true; a repeated field 2 keeps the last
                            // value.
                            setActive(di.readBool());
                            break;
                        }
                        case 26: {
                            setSecret(di.readString());
                            break;
                        }
                    }
                }
            }

            public boolean hasName() {
                return result.hasName();
            }
            public String getName() {
                return result.getName();
            }
            public Builder setName(String value) {
                if (value == null) { throw new NullPointerException(); }
                result.hasName = true;
                result.name_ = value;
                return this;
            }
            public Builder clearName() {
                result.hasName = false;
                result.name_ = getDefaultInstance().getName();
                return this;
            }

            public boolean hasActive() {
                return result.hasActive();
            }
            public boolean getActive() {
                return result.getActive();
            }
            public Builder setActive(boolean value) {
                // Sets the flag for either value, so both true and false satisfy the required
                // check.
                result.hasActive = true;
                result.active_ = value;
                return this;
            }
            public Builder clearActive() {
                result.hasActive = false;
                result.active_ = false;
                return this;
            }

            public boolean hasSecret() {
                return result.hasSecret();
            }
            public String getSecret() {
                return result.getSecret();
            }
            public Builder setSecret(String value) {
                // Refuses null; an empty secret is stored and written as a zero-length string.
                if (value == null) { throw new NullPointerException(); }
                result.hasSecret = true;
                result.secret_ = value;
                return this;
            }
            public Builder clearSecret() {
                // Clears the flag and resets the string, so field 3 is no longer written.
                result.hasSecret = false;
                result.secret_ = getDefaultInstance().getSecret();
                return this;
            }

        }

        static {
            // Creates the default instance without initFields, calls init, then runs initFields,
            // which has an empty body for this class.
            defaultInstance = new Credentials(true);
            Protocol.init();
            defaultInstance.initFields();
        }
    }

    /**
     * Holds a required token string and an optional device string.
     */
    public static final class Session extends com.google.protobuf.GeneratedMessageLite {

        private static final Session defaultInstance;
        public static Session getDefaultInstance() { return defaultInstance; }
        public Session getDefaultInstanceForType() { return defaultInstance; }

        private Session() { initFields(); }
        private Session(boolean noInit) {}


        public static final int TOKEN_FIELD_NUMBER = 1;
        private boolean hasToken;
        private String token_ = "";
        public boolean hasToken() { return hasToken; }
        public String getToken() { return token_; }

        public static final int DEVICE_FIELD_NUMBER = 2;
        private boolean hasDevice;
        private String device_ = "";
        public boolean hasDevice() { return hasDevice; }
        public String getDevice() { return device_; }

        private void initFields() {
        }
        @Override
        public final boolean isInitialized() {
            // Only token is required; an empty token set through setToken passes.
            if (!hasToken) return false;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Fills the size cache, then writes token and device in field order, each only when
            // set.
            getSerializedSize();
            if (hasToken()) { output.writeString(1, getToken()); }
            if (hasDevice()) { output.writeString(2, getDevice()); }
        }

        private int memoizedSize = -1;
        @Override
        public int getSerializedSize() {
            // Example: token "t" and device "d" cost 3 bytes each, 6 in all; a Session with only a
            // token costs 3.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (hasToken()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getToken());
            }
            if (hasDevice()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getDevice());
            }
            memoizedSize = size;
            return size;
        }

        public static Session parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            // A buffer with a device but no token fails with InvalidProtocolBufferException.
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static Session parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }
        public static Session parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }
        public static Session parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }
        public static Session parseFrom(InputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static Session parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }
        public static Session parseDelimitedFrom(InputStream input)
                throws IOException {
            // Returns null only when the stream ends before a length prefix; a prefixed Session
            // without a token throws instead.
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Session parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static Session parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }
        public static Session parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(Session prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Keeps one Session in result until build or buildPartial hands it out.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Session, Builder> {
            private Session result;

            @Override
            protected Session internalGetResult() { return getResult(); }

            private Builder() {}

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new Session();
                return builder;
            }

            protected Session getResult() {
                return result;
            }

            public Builder clear() {
                // Swaps in a new Session, dropping token and device together.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new Session();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(result);
            }

            public Session getDefaultInstanceForType() {
                return Session.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return result.isInitialized();
            }

            public Session build() {
                // Example: newBuilder().setDevice("d").build() throws because token is missing.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private Session buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public Session buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                Session returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(Session other) {
                // Each field in other is copied only if set, so a missing device in other leaves
                // the current device in place.
                if (other == Session.getDefaultInstance()) return this;
                if (other.hasToken()) {
                    setToken(other.getToken());
                }
                if (other.hasDevice()) {
                    setDevice(other.getDevice());
                }
                return this;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream di,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    // Tag 10 is the token and tag 18 the device, both length-delimited; a repeated
                    // field keeps the last value.
                    int tag = di.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(di, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            setToken(di.readString());
                            break;
                        }
                        case 18: {
                            setDevice(di.readString());
                            break;
                        }
                    }
                }
            }

            public boolean hasToken() {
                return result.hasToken();
            }
            public String getToken() {
                return result.getToken();
            }
            public Builder setToken(String value) {
                // Refuses null; an empty token still counts as present.
                if (value == null) { throw new NullPointerException(); }
                result.hasToken = true;
                result.token_ = value;
                return this;
            }
            public Builder clearToken() {
                result.hasToken = false;
                result.token_ = getDefaultInstance().getToken();
                return this;
            }

            public boolean hasDevice() {
                return result.hasDevice();
            }
            public String getDevice() {
                return result.getDevice();
            }
            public Builder setDevice(String value) {
                // Refuses null; device is optional, so leaving it unset just omits field 2.
                if (value == null) { throw new NullPointerException(); }
                result.hasDevice = true;
                result.device_ = value;
                return this;
            }
            public Builder clearDevice() {
                // Clears device and its flag; token is untouched, so the Session may still be
                // built.
                result.hasDevice = false;
                result.device_ = getDefaultInstance().getDevice();
                return this;
            }

        }

        static {
            // Creates the default instance without initFields, calls init, then runs initFields,
            // which has an empty body for this class.
            defaultInstance = new Session(true);
            Protocol.init();
            defaultInstance.initFields();
        }
    }

    /**
     * Has an empty body. Each of the nine message classes calls it from its static block, after
     * creating the default instance and before initFields has run on it, so any code added here
     * runs once per message class and must not rely on the calling class's defaults.
     */
    public static void init() {
    }
}
