/*
 * Tests, under Robolectric, how GlobalVariable stores values according to their cache policy and
 * keeps them across a re-init. It also checks that a value whose class differs from the declared
 * type is refused, and that EncryptUtils round-trips and hashes text. The variable helper builds
 * extra variables through the private constructor at indices 50 to 52. restart re-runs
 * GlobalVariable.init, after which the assertions expect stored values back.
 */
package com.mycompany.classroom.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.common.SystemConsts;
import com.mycompany.classroom.library.utils.EncryptUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;

@RunWith(RobolectricTestRunner.class)
public class GlobalVariableTest {

    /** A variable as GlobalVariable declares its own, under a free index. */
    @SuppressWarnings("unchecked")
    private static <T> GlobalVariable<T> variable(int index, GlobalVariable.LocalCachePolicy policy, Class<T> type, T defaultValue) throws Exception {
        // The constructor is private, so it is looked up by its exact parameter types and opened
        // with setAccessible before newInstance.
        Constructor<?> constructor = GlobalVariable.class.getDeclaredConstructor(
                int.class, GlobalVariable.LocalCachePolicy.class, Class.class, Object.class);
        constructor.setAccessible(true);
        return (GlobalVariable<T>) constructor.newInstance(index, policy, type, defaultValue);
    }

    private static void restart() {
        GlobalVariable.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesLastAsTheirPolicySays() throws Exception {
        GlobalVariable<Integer> cached = variable(50, GlobalVariable.LocalCachePolicy.CACHE, Integer.class, 0);
        GlobalVariable<String> encrypted = variable(51, GlobalVariable.LocalCachePolicy.ENCRYPT, String.class, "none");
        cached.set(5);
        encrypted.set("secret");
        GlobalVariable.BASE_URL.set("http://127.0.0.1:1");

        SharedPreferences stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences(SystemConsts.SP_NAME_VARIABLE, Context.MODE_PRIVATE);
        // The CACHE variable is stored as a plain int under SP_KEY_ plus its index, so 5 reads
        // back as 5.
        assertEquals(5, stored.getInt("SP_KEY_50", 0));
        // The ENCRYPT variable is written under its key, but not as its plain text.
        assertNotEquals("secret", stored.getString("SP_KEY_51", null));

        restart();
        assertEquals(Integer.valueOf(5), cached.get());
        assertEquals("secret", encrypted.get());
        // BASE_URL was set before the restart yet reads back its default, so that variable does
        // not keep a set value across init.
        assertEquals("http://classroom.example", GlobalVariable.BASE_URL.get());

        // After remove and a restart, the encrypted variable falls back to its default "none", and
        // USER reads null.
        encrypted.remove();
        restart();
        assertEquals("none", encrypted.get());
        assertNull(GlobalVariable.USER.get());
    }

    @Test
    public void aValueOfAnotherClassIsRefused() throws Exception {
        // Declared as int.class, so the boxed Integer passed to set does not match, and set is
        // expected to throw IllegalArgumentException.
        GlobalVariable<Integer> primitive = variable(52, GlobalVariable.LocalCachePolicy.NO_CACHE, int.class, 0);
        try {
            primitive.set(1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void encryptedTextReadsBackOnlyWithItsKey() {
        String encrypted = EncryptUtils.AES.encrypt("device-1", "123456");
        assertEquals("123456", EncryptUtils.AES.decrypt("device-1", encrypted));
        // Encrypting the same text twice gives different output, so equal inputs cannot be
        // compared by their encrypted form. Decrypting with another key does not return the text.
        assertNotEquals(encrypted, EncryptUtils.AES.encrypt("device-1", "123456"));
        assertNotEquals("123456", EncryptUtils.AES.decrypt("device-2", encrypted));
        // The digest is expected as 32 lowercase hex characters.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", EncryptUtils.MD5.digest("123456"));
    }
}
