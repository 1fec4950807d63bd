package unnamed;

import java.util.Arrays;

/**
 * A linear equation row of the constraint solver: the row's variable equals
 * the constant plus the sum of the coefficient-weighted variables in {@link #system}.
 */
public final class LinearRow {
  /**
   * The variable associated with this linear row equation.
   */
  public SolverVariableHolder variable = null;

  /**
   * The constant value for this linear row equation.
   */
  public float constant = 0.0f;

  /**
   * A map of variables to their coefficients in this row.
   */
  public final RowVariables system;

  boolean isAdded = false;

  boolean inUse = false;

  public LinearRow(DrawContext dC) {
    this.system = new RowVariables(this, dC);
  }

  /**
   * Makes the given variable the one this row is solved for. The previous
   * variable, if any, goes back into the terms with a -1 coefficient, and the
   * constant and the remaining coefficients are divided by the negated
   * coefficient of the new variable.
   */
  public final void setVariable(SolverVariableHolder variable) {
    // Put a previous variable back into the terms.
    if (this.variable != null) this.system.put(this.variable, -1);
    this.variable = null;

    // The new variable's coefficient is negated because it moves from the terms to the left side.
    // For example, with a coefficient of 2 and a constant of 6, the divisor is -2 and the constant
    // becomes -3.
    float coefficient = -this.system.remove(variable);
    this.variable = variable;
    // A divisor of 1 means the coefficient was -1, so there is nothing to scale.
    if (coefficient == 1) return;
    this.constant = this.constant / coefficient;
    RowVariables system = this.system;
    int current = system.head;

    // The walk follows nextIndices from head, and the currentSize bound caps it at one visit per
    // stored term.
    for (int i = 0; current != -1 && i < system.currentSize; i++) {
      system.values[current] /= coefficient;
      current = system.nextIndices[current];
    }
  }

  /**
   * Registers this row with every variable it contains, unless the variable
   * already lists it.
   */
  final void addToVariableRows() {
    RowVariables system = this.system;
    int current = system.head;
    // Entries in the cache array are looked up by the indices that variableIndices holds.
    final SolverVariableHolder[] variables = (SolverVariableHolder[]) system.cache.indexedVariables;
    for (int i = 0; current != -1 && i < system.currentSize; i++) {
      int idx = system.variableIndices[current];
      SolverVariableHolder variable = variables[idx];
      {
        int count = variable.rowCount, j = 0;

        // This linear scan keeps each row at most once in a variable's rows array.
        for (j = 0; j < count; j++) {
          if (variable.rows[j] == this) {
            // Already added to this list so don't do anything.
            j = -1;
            break;
          }
        }
        if (j != -1) {
          // See if array allocation is needed here and if so increase size by 2
          // times.
          if (variable.rowCount >= variable.rows.length) variable.rows = Arrays.copyOf(variable.rows, variable.rows.length * 2);
          variable.rows[variable.rowCount] = this;
          variable.rowCount++;
        }
      }
      current = system.nextIndices[current];
    }
  }

  /**
   * Sets the terms {@code variable1 - variable2}.
   */
  public final void setBoundary(SolverVariableHolder variable1, SolverVariableHolder variable2) {
    this.system.put(variable1, 1);
    this.system.put(variable2, -1);
  }

  /**
   * Sets up a bias-weighted balance between the span from variableB to
   * variableA and the span from variableC to variableD, folding the offsets
   * into the constant. A bias of 0.5 weighs both spans equally.
   */
  final void setDualConstraint(SolverVariableHolder variableA, SolverVariableHolder variableB, int offA, float bias, SolverVariableHolder variableC, SolverVariableHolder variableD, int offB) {
    // When B and C are the same variable, the two spans meet there and the row becomes A + D - 2B.
    // Bias and offsets are not used in that case.
    if (variableB == variableC) {
      system.put(variableA, 1);
      system.put(variableD, 1);
      system.put(variableB, -2);
      return;
    }
    if (bias == 0.5f) {
      system.put(variableA, 1);
      system.put(variableB, -1);
      system.put(variableC, -1);
      system.put(variableD, 1);
      // The offsets are folded in only when one is positive, so with both at zero or below the
      // constant keeps its prior value. For example, offA 8 and offB 4 give -4.
      if (offA > 0 || offB > 0) {
        constant = (-offA) + offB;
      }
    } else if (bias <= 0f) {
      system.put(variableA, -1);
      system.put(variableB, 1);
      constant = offA;
    } else if (bias >= 1) {
      system.put(variableC, -1);
      system.put(variableD, 1);
      constant = offB;
    } else {
      // For example, bias 0.25 gives 0.75A - 0.75B - 0.25C + 0.25D. With offA 8 and offB 4 the
      // constant is -6 + 1 = -5.
      float bbias = 1 - bias;
      system.put(variableA, bbias);
      system.put(variableB, -bbias);
      system.put(variableC, -bias);
      system.put(variableD, bias);
      if (offA > 0 || offB > 0) {
        constant = (-offA) * bbias + (offB) * bias;
      }
    }
  }


  /**
   * Sets the terms {@code targetB - targetA + a * (variableA - variableB)}.
   */
  public final void setRatio(SolverVariableHolder targetA,
                             SolverVariableHolder targetB, SolverVariableHolder variableA,
                             SolverVariableHolder variableB, float a) {
    system.put(targetA, -1);
    system.put(targetB, 1);
    system.put(variableA, a);
    system.put(variableB, -a);
  }

  /**
   * Sets the terms {@code variable1 - variable2 + ratio * (variable4 - variable3)},
   * where the ratio is value1 / value2, or 1 when size1 is zero or both values
   * are equal. The offsets are folded into the constant.
   */
  public final void setCenteredRatio(
      float value1, float size1,
      float value2,
      SolverVariableHolder variable1, int off1,
      SolverVariableHolder variable2, int off2,
      SolverVariableHolder variable3, int off3,
      SolverVariableHolder variable4, int off4) {
    int conOff = -off1 - off2;

    // Dividing both values by size1 cancels, so the ratio is value1 / value2, and size1 only
    // matters as the zero check. For example, 3 and 6 give 0.5.
    if (size1 != 0 && value1 != value2) {
      float ratio1 = (value1 / size1);
      float ratio2 = (value2 / size1);
      float ratio = ratio1 / ratio2;
      constant = (conOff + off3 * ratio + (off4 * ratio));
      system.put(variable1, 1);
      system.put(variable2, -1);

      system.put(variable4, ratio);
      system.put(variable3, -ratio);
    } else {
      constant = (conOff + off3 + off4);
      system.put(variable1, 1);
      system.put(variable2, -1);

      system.put(variable4, 1);
      system.put(variable3, -1);
    }
  }
  /**
   * The constant is kept non-negative, and the sign of value picks the variable's coefficient. For
   * example, -5 gives constant 5 and +1, while 5 gives constant 5 and -1.
   */
  public final void setSingleVariable(SolverVariableHolder variable, int value) {
    if (value < 0) {
      constant = (-value);
      system.put(variable, 1);
    } else {
      constant = (value);
      system.put(variable, -1);
    }
  }

  /**
   * A negative value flips every term sign so the constant stays positive. A zero value leaves the
   * constant as it was. For example, -3 gives constant 3 with A - B.
   */
  public final void setEqualityPair(SolverVariableHolder variableA, SolverVariableHolder variableB, int value) {
    boolean needNegative = value != 0 && value < 0;
    if (needNegative) value = -value;
    if (value != 0) constant = value;
    if (!needNegative) {
      system.put(variableA, -1);
      system.put(variableB, 1);
    } else {
      system.put(variableA, 1);
      system.put(variableB, -1);
    }
  }
  /**
   * This uses the same sign rule as setEqualityPair, and B takes the same sign as A.
   */
  public final void setThreeTermSum(SolverVariableHolder targetA,
                                    SolverVariableHolder variableA, SolverVariableHolder variableB, int value) {

    boolean needNegative = value != 0 && value < 0;
    if (needNegative) value = -value;
    if (value != 0) constant = value;
    if (!needNegative) {
      system.put(targetA, -1);
      system.put(variableA, 1);
      system.put(variableB, 1);
    } else {
      system.put(targetA, 1);
      system.put(variableA, -1);
      system.put(variableB, -1);
    }
  }

  /**
   * This uses the same sign rule as setEqualityPair, and B takes the opposite sign to A.
   */
  public final void setThreeTermDiff(SolverVariableHolder targetA,
                                     SolverVariableHolder variableA, SolverVariableHolder variableB, int value) {

    boolean needNegative = value != 0 && value < 0;
    if (needNegative) value = -value;
    if (value != 0) constant = value;
    if (!needNegative) {
      system.put(targetA, -1);
      system.put(variableA, 1);
      system.put(variableB, -1);
    } else {
      system.put(targetA, 1);
      system.put(variableA, -1);
      system.put(variableB, 1);
    }
  }


  /**
   * Adds the given row to this one.
   */
  public final void addRowTo(LinearRow row) {
    this.system.addRow(this, row);
  }

  /**
   * Returns the string representation of this LinearRows linear equation.
   */
  @Override
  public final String toString() {
    String common = (this.variable == null) ? "0" : (this.variable + "");
    common += " = ";
    String terms = "";
    boolean synbol = false;

    if (constant != 0) {
      terms += this.constant;
      synbol = true;
    }

    // Slots are read by index, and empty slots, where getVariable returns null, are skipped.
    for (int i = 0, count = system.currentSize; i < count; i++) {
      if (system.getVariable(i) != null) {
        float val = system.getVariableValue(i);

        // The first printed term gets a bare "- " prefix, and later ones get " + " or " - ".
        if (!synbol) {
          if (val < 0) {
            val = -val;
            terms += "- ";
          }
        } else {
          if (val > 0) terms += " + ";
          else {
            val = -val;
            terms += " - ";
          }
        }

        if (val == 1) terms += "null";
        else terms += val + " null";

        synbol = true;
      }
    }

    // With no constant and no terms the right side reads "0.0".
    if (!synbol) terms += "0.0";
    return common + terms;
  }
}
