/*
 * Configures a crash handler for the BLOCK crash type that asks for no thread dump and no logcat
 * and flags itself as a block crash. Its enrich lets the base class build the report first, then
 * adds the common header and the crash data to that same result and returns it.
 */
package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;

public class BlockCrashHandler extends CrashHandler {
    public BlockCrashHandler(Context context, CrashInfo extra, CrashConfig controller) {
        super(CrashType.BLOCK, context, extra, controller);
    }

    @Override
    public boolean needsThreadDump() {
        return false;
    }

    @Override
    public boolean isBlockCrash() {
        return true;
    }

    @Override
    public boolean needsLogcat() {
        return false;
    }


    @Override
    public ReportData enrich(ReportData data) {
        ReportData reportData = super.enrich(data);
        attachCommonHeader(reportData);
        ReportUtils2.fillCrashData(reportData, null, context);
        return reportData;
    }


}
