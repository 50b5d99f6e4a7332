package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts JSON text with AES for the app's server. */
public final class JsonEncryptor {

    private static final JsonEncryptor INSTANCE = new JsonEncryptor();

    private JsonEncryptor() {
    }

    public static JsonEncryptor getInstance() {
        return INSTANCE;
    }

    /**
     * The JSON encrypted with AES under the key, by the cipher transformation named by style
     * (such as AES/CBC/PKCS5Padding) with the IV; key and IV are UTF-8 text. The result is Base64.
     */
    public String encrypt(String json, String key, String style, String iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(style);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return Base64.encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
