/*
 * Checks how FormRequestBuilder encodes a form: a value already percent-encoded goes out
 * unchanged, a raw value gets encoded, and of two empty fields only db_from is kept.
 */
package com.android.library.net.request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;

@RunWith(RobolectricTestRunner.class)
public class FormRequestBuilderTest {

    @Test
    public void ciphertextGoesOutAsGivenAndEmptyRangeFieldsAsNull() {
        FormRequestBuilder builder = new FormRequestBuilder();
        builder.addField("ciphertext", "a%2Bb");
        builder.addField("name", "a+b");
        builder.addField("db_from", "");
        builder.addField("skipped", "");
        FormBody body = builder.build();

        // Four fields go in and three are expected: the empty "skipped" is dropped, the empty
        // db_from stays with the text "null", and "a+b" is encoded to the same "a%2Bb" that the
        // ciphertext field was given.
        assertEquals(3, body.size());
        assertEquals("a%2Bb", body.encodedValue(0));
        assertEquals("a%2Bb", body.encodedValue(1));
        assertEquals("db_from", body.name(2));
        assertEquals("null", body.value(2));
    }
}
