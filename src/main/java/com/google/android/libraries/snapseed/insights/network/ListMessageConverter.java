/*
 * Retrofit converter for the card list. fromBody reads the whole response into memory and parses
 * it as a ListMessage. Any other requested type, a read failure or a malformed message becomes a
 * ConversionException.
 */
package com.google.android.libraries.snapseed.insights.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

import unnamed.ExtensionRegistry;
import unnamed.ListMessage;
import unnamed.ProtoMessage;

/** Reads the card list, which the server sends as a protobuf message. Nothing is ever sent. */
final class ListMessageConverter implements Converter {

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        // Types other than ListMessage are rejected here, not parsed as the wrong message.
        if (type != ListMessage.class) {
            throw new ConversionException("Unexpected response type " + type);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = body.in()) {
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until the end of the stream, so the parser gets the complete
            // body as one array.
            for (int read; (read = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
            byte[] data = bytes.toByteArray();
            return ProtoMessage.parseFrom(ListMessage.defaultInstance, data, 0, data.length,
                    ExtensionRegistry.EMPTY);
        } catch (IOException | IllegalArgumentException e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        throw new UnsupportedOperationException();
    }
}
