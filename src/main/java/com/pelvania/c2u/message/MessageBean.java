/*
 * Holds one framed message, made of a label, a MessageType, the body length and a protobuf body.
 * toBytes turns it into three 4-byte integers followed by the serialized body.
 */
package com.pelvania.c2u.message;

import com.google.protobuf.MessageLite;
import com.pelvania.c2u.message.Protocol.MessageType;
import com.pelvania.c2u.util.CommonUtils;

public class MessageBean {
    public static final String TAG = "MessageBean";

    public int label;
    public int length;
    public MessageType type;
    public MessageLite body;

    public MessageBean(int label, int type, int length, MessageLite body) {
        this.label = label;
        // forNumber gives null for a number with no MessageType constant.
        this.type = MessageType.forNumber(type);
        // The length is taken as given and is not compared with the body.
        this.length = length;
        this.body = body;
    }

    public MessageBean(int label, MessageType type, MessageLite body) {
        this.body = body;
        this.label = label;
        this.type = type;
        // 计算消息体占的字节数
        this.length = body.getSerializedSize();
    }

    /**
     * 将消息bean对象转换为二进制数组
     */
    public byte[] toBytes() {
        // int label, int type, int length, byte[] body
        byte[] data = new byte[12 + length];

        // For example, a 20-byte body gives a 32-byte array, with the label at 0–3, the type at
        // 4–7, the length at 8–11 and the body at 12–31; byte order is whatever
        // CommonUtils.intToBytes produces.
        byte[] bLabel = CommonUtils.intToBytes(label);
        byte[] bType = CommonUtils.intToBytes(type.getNumber());
        byte[] bLength = CommonUtils.intToBytes(length);

        System.arraycopy(bLabel, 0, data, 0, 4);
        System.arraycopy(bType, 0, data, 4, 4);
        System.arraycopy(bLength, 0, data, 8, 4);
        // Exactly length bytes are copied, so length must equal body.getSerializedSize(), as the
        // three-argument constructor ensures.
        System.arraycopy(body.toByteArray(), 0, data, 12, length);

        return data;
    }

    @Override
    public String toString() {
        return "MessageBean [label=" + label + ", type=" + type + "["
                + type.getNumber() + "], msgLength=" + length
                + ", messageBody=" + body + "]";
    }


}
