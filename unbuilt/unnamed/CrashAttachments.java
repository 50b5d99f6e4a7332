/*
 * Keeps two independent registries of AttachUserData per CrashType, a primary and a secondary one,
 * plus a string map of user data and an optional crash filter. The add and remove calls expand
 * CrashType.ALL into six concrete types before touching a map. The getters hand out the stored
 * lists and map themselves, so callers see later changes.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.apm.insight.AttachUserData;
import com.apm.insight.CrashType;
import com.apm.insight.ICrashFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Crash attached data
 */
public class CrashAttachments {

    /**
     * A list is created on first add and kept even after it empties, so a lookup returns null only
     * for a type never added.
     */
    private Map<CrashType, List<AttachUserData>> crahsAttachMap = new HashMap<>();

    private Map<CrashType, List<AttachUserData>> secondaryCrahsAttachMap = new HashMap<>();


    private Map<String, String> userDatas = new HashMap<>();

    private ICrashFilter crashFilter = null;

    /**
     * Appends without checking for an equal entry, so adding the same data twice stores it twice.
     */
    private void addCrashData(CrashType type, AttachUserData data) {
        List<AttachUserData> array = crahsAttachMap.get(type);
        if (array == null) {
            array = new ArrayList<>();
            crahsAttachMap.put(type, array);
        }
        array.add(data);
    }

    private void addSecondaryCrashData(CrashType type, AttachUserData data) {
        List<AttachUserData> array = secondaryCrahsAttachMap.get(type);
        if (array == null) {
            array = new ArrayList<>();
            secondaryCrahsAttachMap.put(type, array);
        }
        array.add(data);
    }

    /**
     * List.remove drops only the first equal entry, and a type with no list is ignored.
     */
    private void removeCrashData(CrashType type, AttachUserData data) {
        List<AttachUserData> array = crahsAttachMap.get(type);
        if (array != null) {
            array.remove(data);
        }
    }

    private void removeSecondaryCrashData(CrashType type, AttachUserData data) {
        List<AttachUserData> array = secondaryCrahsAttachMap.get(type);
        if (array != null) {
            array.remove(data);
        }
    }

    @Nullable
    public List<AttachUserData> getCrashData(CrashType type) {
        return crahsAttachMap.get(type);
    }

    public Map<String, String> getUserData() {
        return userDatas;
    }


    /**
     * ALL stores the data under LAUNCH, JAVA, CUSTOM_JAVA, NATIVE and ANR, then reassigns types to
     * DART so the final call adds the sixth copy; any other type is stored once. The arguments
     * come data first, then type, the reverse of removeCrash.
     */
    public void addCrash(AttachUserData attachUserData, CrashType types) {

        if (types == CrashType.ALL) {
            addCrashData(CrashType.LAUNCH, attachUserData);
            addCrashData(CrashType.JAVA, attachUserData);
            addCrashData(CrashType.CUSTOM_JAVA, attachUserData);
            addCrashData(CrashType.NATIVE, attachUserData);
            addCrashData(CrashType.ANR, attachUserData);
            types = CrashType.DART;
        }
        addCrashData(types, attachUserData);
    }

    /**
     * Mirrors addCrash: ALL removes one occurrence from each of the same six lists.
     */
    public void removeCrash(CrashType types, AttachUserData attachUserData) {
        if (types == CrashType.ALL) {
            removeCrashData(CrashType.LAUNCH, attachUserData);
            removeCrashData(CrashType.JAVA, attachUserData);
            removeCrashData(CrashType.CUSTOM_JAVA, attachUserData);
            removeCrashData(CrashType.NATIVE, attachUserData);
            removeCrashData(CrashType.ANR, attachUserData);
            types = CrashType.DART;
        }
        removeCrashData(types, attachUserData);
    }

    public void setCrashFilter(ICrashFilter crashFilter) {
        this.crashFilter = crashFilter;
    }

    /**
     * Keys already present are overwritten by the incoming values.
     */
    public void putUserData(Map<? extends String, ? extends String> userData) {
        userDatas.putAll(userData);
    }

    @Nullable
    public ICrashFilter getCrashFilter() {
        return crashFilter;
    }

    @Nullable
    public List<AttachUserData> getSecondaryCrashData(CrashType type) {
        return secondaryCrahsAttachMap.get(type);
    }

    /**
     * Same expansion as addCrash, applied only to the secondary map; the primary map is untouched.
     */
    public void addSecondaryCrash(AttachUserData attachUserData, CrashType types) {

        if (types == CrashType.ALL) {
            addSecondaryCrashData(CrashType.LAUNCH, attachUserData);
            addSecondaryCrashData(CrashType.JAVA, attachUserData);
            addSecondaryCrashData(CrashType.CUSTOM_JAVA, attachUserData);
            addSecondaryCrashData(CrashType.NATIVE, attachUserData);
            addSecondaryCrashData(CrashType.ANR, attachUserData);
            types = CrashType.DART;
        }
        addSecondaryCrashData(types, attachUserData);
    }

    public void removeSecondaryCrash(CrashType types, AttachUserData attachUserData) {
        if (types == CrashType.ALL) {
            removeSecondaryCrashData(CrashType.LAUNCH, attachUserData);
            removeSecondaryCrashData(CrashType.JAVA, attachUserData);
            removeSecondaryCrashData(CrashType.CUSTOM_JAVA, attachUserData);
            removeSecondaryCrashData(CrashType.NATIVE, attachUserData);
            removeSecondaryCrashData(CrashType.ANR, attachUserData);
            types = CrashType.DART;
        }
        removeSecondaryCrashData(types, attachUserData);
    }
}
