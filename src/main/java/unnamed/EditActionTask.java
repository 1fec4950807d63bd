/*
 * Sends a file-data event that describes an export for the edit activity. It builds device info
 * from the activity's content settings and the request's file I/O id, and sets the action code
 * from the export mode's ordinal. For two of the modes it also records the requested maximum edge
 * length and compression rate. It then builds the message and sends it through the activity
 * context. Each branch repeats the same steps, and only the action code and the output settings
 * differ.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.snapseed.activities.edit.MainActivity;

public final class EditActionTask implements dvb {
    public final MainActivity activity;
    public final ExportMode action;
    public final ExportRequest item;

    public EditActionTask(MainActivity mainActivity, ExportMode exportMode, ExportRequest exportRequest) {
        this.activity = mainActivity;
        this.action = exportMode;
        this.item = exportRequest;
    }

    @Override
    public final void a() {
        ExportMode exportMode = ExportMode.NONE;
        MainActivity mainActivity = this.activity;
        PhotoInfoProto fileData;
        // Ordinal 1 maps to action 4 and ordinal 4 to action 5, and every other ordinal maps to
        // action 2 with no output settings. For example, ordinal 4 with an edge of 2048 and a rate
        // of 90 records action 5 plus those two values.
        switch (this.action.ordinal()) {
            case 1:
                FilterSettings filterSettings = new FilterSettings(mainActivity);
                ContentSettings contentSettings = mainActivity.contentSettings;
                long fileIoId = this.item.fileIoId;
                int maxEdgeLength = this.item.outputMaxEdgeLength;
                int compressionRate = this.item.outputCompressionRate;
                dhs buildDeviceInfo = filterSettings.buildDeviceInfo(contentSettings, fileIoId);
                if (!buildDeviceInfo.b.B()) {
                    buildDeviceInfo.m();
                }
                PhotoInfoProto fileData2 = (PhotoInfoProto) buildDeviceInfo.b;
                PhotoInfoProto defaultInstance = PhotoInfoProto.DEFAULT_INSTANCE;
                fileData2.action = 4;
                // Bit 1 of bitField0 is set together with action, and each branch writes the two
                // as a pair.
                fileData2.bitField0 |= 1;
                // Output settings are written after the action and before j() builds the final
                // message.
                FilterSettings.applyOutputSettings(buildDeviceInfo, maxEdgeLength, compressionRate);
                fileData = (PhotoInfoProto) buildDeviceInfo.j();
                new FileDataEvent(fileData).send((Context) filterSettings.value);
                return;
            case 4:
                FilterSettings filterSettings2 = new FilterSettings(mainActivity);
                ContentSettings contentSettings2 = mainActivity.contentSettings;
                long fileIoId2 = this.item.fileIoId;
                int maxEdgeLength2 = this.item.outputMaxEdgeLength;
                int compressionRate2 = this.item.outputCompressionRate;
                dhs buildDeviceInfo2 = filterSettings2.buildDeviceInfo(contentSettings2, fileIoId2);
                if (!buildDeviceInfo2.b.B()) {
                    buildDeviceInfo2.m();
                }
                PhotoInfoProto fileData3 = (PhotoInfoProto) buildDeviceInfo2.b;
                PhotoInfoProto defaultInstance2 = PhotoInfoProto.DEFAULT_INSTANCE;
                fileData3.action = 5;
                fileData3.bitField0 = 1 | fileData3.bitField0;
                FilterSettings.applyOutputSettings(buildDeviceInfo2, maxEdgeLength2, compressionRate2);
                fileData = (PhotoInfoProto) buildDeviceInfo2.j();
                new FileDataEvent(fileData).send((Context) filterSettings2.value);
                return;
            default:
                FilterSettings filterSettings3 = new FilterSettings(mainActivity);
                dhs buildDeviceInfo3 = filterSettings3.buildDeviceInfo(mainActivity.contentSettings, this.item.fileIoId);
                if (!buildDeviceInfo3.b.B()) {
                    buildDeviceInfo3.m();
                }
                PhotoInfoProto fileData4 = (PhotoInfoProto) buildDeviceInfo3.b;
                PhotoInfoProto defaultInstance3 = PhotoInfoProto.DEFAULT_INSTANCE;
                // Other modes record only action 2, and the request's edge length and compression
                // rate are not written.
                fileData4.action = 2;
                fileData4.bitField0 |= 1;
                fileData = (PhotoInfoProto) buildDeviceInfo3.j();
                new FileDataEvent(fileData).send((Context) filterSettings3.value);
                return;
        }
    }
}
