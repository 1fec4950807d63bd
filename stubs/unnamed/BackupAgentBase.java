// Stands in for the backup library's agent base: each entity that the subclass names keeps the
// listed keys of the app's settings (SettingsPreferences); restore writes them back. A checksum
// in the state file skips a backup when nothing changed.
package unnamed;

import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;

public abstract class BackupAgentBase extends BackupAgent {
    /** Entity name to a ButtonHolder whose owner is the collection of preference keys it keeps. */
    protected abstract Map getBackupData();

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState)
            throws IOException {
        Map<String, byte[]> entities = snapshot();
        long checksum = checksum(entities);
        if (oldState == null || readChecksum(oldState) != checksum) {
            for (Map.Entry<String, byte[]> entity : entities.entrySet()) {
                byte[] bytes = entity.getValue();
                data.writeEntityHeader(entity.getKey(), bytes.length);
                data.writeEntityData(bytes, bytes.length);
            }
        }
        writeChecksum(newState, checksum);
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState)
            throws IOException {
        Map backupData = getBackupData();
        SharedPreferences.Editor editor = SettingsPreferences.get(this).edit();
        while (data.readNextHeader()) {
            Object holder = backupData.get(data.getKey());
            if (holder == null) {
                data.skipEntityData();
                continue;
            }
            byte[] bytes = new byte[data.getDataSize()];
            data.readEntityData(bytes, 0, bytes.length);
            restore(bytes, keysOf(holder), editor);
        }
        editor.commit();
        writeChecksum(newState, checksum(snapshot()));
    }

    private static Collection keysOf(Object holder) {
        return (Collection) ((ButtonHolder) holder).owner;
    }

    /** Each entity's stored keys as (key, type, value) records, by entity name. */
    private Map<String, byte[]> snapshot() throws IOException {
        Map<String, ?> values = SettingsPreferences.get(this).getAll();
        Map<String, byte[]> entities = new TreeMap<>();
        for (Object o : getBackupData().entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (Object key : keysOf(entry.getValue())) {
                Object value = values.get(key);
                if (value == null) {
                    continue;
                }
                out.writeUTF((String) key);
                if (value instanceof Boolean) {
                    out.writeByte('Z');
                    out.writeBoolean((Boolean) value);
                } else if (value instanceof Integer) {
                    out.writeByte('I');
                    out.writeInt((Integer) value);
                } else if (value instanceof Long) {
                    out.writeByte('J');
                    out.writeLong((Long) value);
                } else if (value instanceof Float) {
                    out.writeByte('F');
                    out.writeFloat((Float) value);
                } else {
                    out.writeByte('S');
                    out.writeUTF(value.toString());
                }
            }
            out.flush();
            entities.put((String) entry.getKey(), bytes.toByteArray());
        }
        return entities;
    }

    /** Puts the records of one entity whose keys are in keys into editor. */
    private static void restore(byte[] bytes, Collection keys, SharedPreferences.Editor editor) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        while (in.available() > 0) {
            String key = in.readUTF();
            boolean kept = keys.contains(key);
            switch (in.readByte()) {
                case 'Z':
                    boolean z = in.readBoolean();
                    if (kept) editor.putBoolean(key, z);
                    break;
                case 'I':
                    int i = in.readInt();
                    if (kept) editor.putInt(key, i);
                    break;
                case 'J':
                    long j = in.readLong();
                    if (kept) editor.putLong(key, j);
                    break;
                case 'F':
                    float f = in.readFloat();
                    if (kept) editor.putFloat(key, f);
                    break;
                case 'S':
                    String s = in.readUTF();
                    if (kept) editor.putString(key, s);
                    break;
                default:
                    throw new IOException("Bad preference record for " + key);
            }
        }
    }

    private static long checksum(Map<String, byte[]> entities) {
        CRC32 crc = new CRC32();
        for (Map.Entry<String, byte[]> entity : entities.entrySet()) {
            crc.update(entity.getKey().getBytes());
            crc.update(entity.getValue());
        }
        return crc.getValue();
    }

    private static long readChecksum(ParcelFileDescriptor state) {
        try {
            return new DataInputStream(new FileInputStream(state.getFileDescriptor())).readLong();
        } catch (IOException e) {
            return -1;
        }
    }

    private static void writeChecksum(ParcelFileDescriptor state, long checksum) throws IOException {
        DataOutputStream out = new DataOutputStream(new FileOutputStream(state.getFileDescriptor()));
        out.writeLong(checksum);
        out.flush();
    }
}
