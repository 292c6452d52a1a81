/*
 * Holds three strings, a label, value and note, as a Serializable record.
 */
package app.lanvomex.model;

import java.io.Serializable;

public class SerialRecord implements Serializable {
    public String label, value, note;

    public SerialRecord(String label, String value, String note) {
        this.label = label;
        this.value = value;
        this.note = note;
    }
}
