/*
 * Writes an AppUpdate holding one image entry to a byte array with Java serialization and reads it
 * back. The check is that the nested DataBean list and its image URL come through, which needs
 * both AppUpdate and DataBean to be serializable.
 */
package com.web.ibook.entity;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;

import org.junit.Test;

public class AppUpdateTest {

    @Test
    public void anUpdateWithItsImagesSurvivesSerialization() throws Exception {
        AppUpdate.DataBean image = new AppUpdate.DataBean();
        image.setImageUrl("update.png");
        AppUpdate update = new AppUpdate();
        update.setData(Collections.singletonList(image));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(update);
        AppUpdate read = (AppUpdate) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("update.png", read.getData().get(0).getImageUrl());
    }
}
