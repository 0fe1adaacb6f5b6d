/*
 * Gathers small string helpers, a helper that resolves a promise the activity tracks, and one
 * process-wide list of bindings. The encoder and binder classes build each binding by nesting the
 * factory calls below. A root pairs a Class with an inner rule, and chain steps wrap it with field
 * indexes. The result goes to register or registerBinder, which append it to REGISTERED in
 * class-initialization order. Nothing here reads the list back or checks its entries.
 */
package unnamed;

import com.evletra.docscanner.MainActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared helpers: answering the page with one key, token and label text, and the registry that
 * the encoder and binder classes fill from their static blocks.
 */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    /** Resolves the page's promise id with {key: value}. */
    public static void reportError(String key, Object value, MainActivity activity, String id) {
        // Android's JSONObject drops a key that is put with a null value, so a null value resolves
        // the promise with an empty object.
        JSONObject result = new JSONObject();
        try {
            result.put(key, value);
        } catch (JSONException e) {
            // put rejects a null key or a NaN or infinite number. That becomes an unchecked
            // IllegalArgumentException, and the promise is then not resolved.
            throw new IllegalArgumentException(e);
        }
        activity.resolvePromise(id, result);
    }

    /** "src" and 3 give "src3". */
    public static String createToken(int number, String prefix) {
        return prefix + number;
    }

    public static String labelWithPrefix(int number, String prefix) {
        // Gives the same result as createToken: "Page " and 3 give "Page 3". The prefix comes
        // first in the output although it is the second argument.
        return prefix + number;
    }

    public static String labelWithTotal(int number, int total, String prefix, String separator) {
        // For example, 3, 10, "Page " and " of " give "Page 3 of 10".
        return prefix + number + separator + total;
    }

    public static String concat(String a, String b, String c) {
        // Joins the parts in argument order; a null part shows as "null".
        return a + b + c;
    }

    /** Every binding that the encoder and binder classes register, in registration order. */
    public static final ArrayList<Object> REGISTERED = new ArrayList<>();

    public static void register(Object binding) {
        // Duplicates are kept and nothing is ever removed, so each class's static block adds its
        // bindings once per class load.
        REGISTERED.add(binding);
    }

    public static void registerBinder(Object binding) {
        // Appends to the same list as register, so encoder and binder entries interleave in one
        // shared order.
        REGISTERED.add(binding);
    }

    // Each binding names a type and what it binds to: a rule, or a chain step.

    public static Object adapterRoot(Class<?> type, Object inner) {
        // Each root returns a fresh two-element array: element 0 is the Class and element 1 is the
        // inner rule. Neither is checked, so a null is kept as given. All the root factories here
        // behave alike and differ only in name.
        return new Object[] {type, inner};
    }

    public static Object bindArgHandler(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindCallback(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindDocument(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindDocumentClass(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindDocumentType(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindEntry(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindEntryClass(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindHandler(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindInt(Class<?> type, Object inner) {
        // For example, bindInt(X.class, new ReadFlag(2)) gives {X.class, that ReadFlag}, with the
        // rule object stored as is, not copied.
        return new Object[] {type, inner};
    }

    public static Object bindIntType(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindLong(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindLongType(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindMarker(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindMarkerClass(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindNumber(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindPair(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindPrimary(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindRecordClass(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindSecondary(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindSingle(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindType(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object bindValue(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object handlerRoot(Class<?> type, Object inner) {
        // handlerRoot, intRoot and longRoot return the same {type, inner} shape as the bind
        // methods, so a root made by either kind can start a chain.
        return new Object[] {type, inner};
    }

    public static Object intRoot(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object longRoot(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    // Each chain step links a binding to the index of the field it fills.

    public static Object adapterChain(Object binding, int index) {
        // Each step returns a fresh array {binding, index}, with index boxed to Integer. Steps
        // nest: chainInt(bindInt(X.class, r), 0) gives {{X.class, r}, 0}, and a further step wraps
        // that again. All the steps below share this shape.
        return new Object[] {binding, index};
    }

    public static Object bindCallbackChain(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object bindLongChain(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object bindPairChain(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object bindTripleChain(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object chainArg(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object chainDocumentIndex(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object chainEntry(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object chainEntryIndex(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object chainInt(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object chainLong(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object chainMarkerIndex(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object chainNumber(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object chainRecordIndex(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object chainValue(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object handlerChain(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object indexDocument(Object binding, int index) {
        // The index is stored, not compared with anything, so negative or repeated indexes pass
        // through unchanged.
        return new Object[] {binding, index};
    }

    public static Object indexEntry(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object indexMarker(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object intChain(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object longChain(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object nestDocument(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object nestEntry(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object nestInt(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object nestLong(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object nestPrimary(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object nestSecondary(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object thenHandler(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object thenInt(Object binding, int index) {
        // The outermost array is what gets registered; its element 0 leads back through the
        // earlier steps to the root.
        return new Object[] {binding, index};
    }

    public static Object thenLong(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object thenNumber(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object withDocumentIndex(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object withIndex(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object withIntIndex(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object withLongIndex(Object binding, int index) {
        return new Object[] {binding, index};
    }
}
