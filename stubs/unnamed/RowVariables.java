// Stands in for the constraint-layout solver's ArrayLinkedVariables under a rewritten name: the
// terms (variable, coefficient) of one row, kept as a linked list in parallel arrays. head is the
// first slot, nextIndices links the slots (-1 ends), variableIndices holds each slot's variable
// index (-1 for a free slot).
package unnamed;

import java.util.Arrays;

public final class RowVariables {
    public final LinearRow row;
    public final DrawContext cache;
    public int head = -1;
    public int currentSize;
    public float[] values = new float[8];
    public int[] nextIndices = new int[8];
    public int[] variableIndices = new int[8];

    public RowVariables(LinearRow row, DrawContext cache) {
        this.row = row;
        this.cache = cache;
        Arrays.fill(variableIndices, -1);
    }

    private int find(SolverVariableHolder variable) {
        for (int slot = head; slot != -1; slot = nextIndices[slot]) {
            if (variableIndices[slot] == variable.index) {
                return slot;
            }
        }
        return -1;
    }

    /** Sets the coefficient of {@code variable}; zero removes the term. */
    public void put(SolverVariableHolder variable, float value) {
        if (value == 0) {
            remove(variable);
            return;
        }
        int slot = find(variable);
        if (slot == -1) {
            slot = 0;
            while (slot < variableIndices.length && variableIndices[slot] != -1) {
                slot++;
            }
            if (slot == variableIndices.length) {
                int size = slot * 2;
                values = Arrays.copyOf(values, size);
                nextIndices = Arrays.copyOf(nextIndices, size);
                variableIndices = Arrays.copyOf(variableIndices, size);
                Arrays.fill(variableIndices, slot, size, -1);
            }
            variableIndices[slot] = variable.index;
            nextIndices[slot] = head;
            head = slot;
            currentSize++;
            cache.register(variable);
        }
        values[slot] = value;
    }

    /** Removes the term of {@code variable} and returns its coefficient (0 if absent). */
    public float remove(SolverVariableHolder variable) {
        int previous = -1;
        for (int slot = head; slot != -1; previous = slot, slot = nextIndices[slot]) {
            if (variableIndices[slot] == variable.index) {
                if (previous == -1) {
                    head = nextIndices[slot];
                } else {
                    nextIndices[previous] = nextIndices[slot];
                }
                variableIndices[slot] = -1;
                currentSize--;
                return values[slot];
            }
        }
        return 0;
    }

    /** Replaces the variable that {@code definition} defines by the terms of that row. */
    public void addRow(LinearRow self, LinearRow definition) {
        float factor = remove(definition.variable);
        if (factor == 0) {
            return;
        }
        RowVariables terms = definition.system;
        for (int slot = terms.head; slot != -1; slot = terms.nextIndices[slot]) {
            SolverVariableHolder variable = cache.indexedVariables[terms.variableIndices[slot]];
            int own = find(variable);
            put(variable, (own == -1 ? 0 : values[own]) + factor * terms.values[slot]);
        }
        self.constant += factor * definition.constant;
    }

    /** The variable of the i-th term, or null. */
    public SolverVariableHolder getVariable(int i) {
        int slot = slotAt(i);
        return slot == -1 ? null : cache.indexedVariables[variableIndices[slot]];
    }

    /** The coefficient of the i-th term, or 0. */
    public float getVariableValue(int i) {
        int slot = slotAt(i);
        return slot == -1 ? 0 : values[slot];
    }

    private int slotAt(int i) {
        int slot = head;
        for (int n = 0; slot != -1 && n < i; n++) {
            slot = nextIndices[slot];
        }
        return slot;
    }
}
