package src;

import javax.microedition.rms.RecordStore;

/**
 * Keeps one text value in a record store of the given name.
 */
public final class ScoreStore {

	/** Returns the stored text, or "" when there is none. */
	public static String load(String name) {
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			String text = "";
			if (store.getNumRecords() > 0) {
				// Record 1 is the one added first. Bytes decode with the platform's default
				// encoding, as save encodes them.
				text = new String(store.getRecord(1));
			}
			store.closeRecordStore();
			return text;
		} catch (Exception ex) {
			return "";
		}
	}

	/** Stores the text in place of the old one. */
	public static void save(String name, String text) {
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			byte[] data = text.getBytes();
			// Overwrites record 1 so the store holds one record.
			if (store.getNumRecords() > 0) {
				store.setRecord(1, data, 0, data.length);
			} else {
				store.addRecord(data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (Exception ex) {
		}
	}
}
