/*
 * Holds one linear row of a constraint solver: an optional pivot variable, a float constant and a
 * LinkedVariableMap of variable-to-coefficient terms. The set* builders add terms, and often a
 * constant, to state a relation between solver variables. setVariable then makes one of those
 * terms the pivot by taking it out of the map and dividing everything else by its negated
 * coefficient. registerRow records the row in the row list of each variable it references, growing
 * that list by doubling.
 */
package unnamed;

import java.util.Arrays;

public final class EquationRow {
  /**
   * Pivot of the row; null until setVariable runs, and toString prints it as "0" while null.
   */
  public SolverRow variable;
  /**
   * Constant term; a fresh row starts at 0, and some builders leave it untouched.
   */
  public float constant;
  boolean isEnabled;
  boolean isLocked;
  /**
   * Term map owned by this row; the constructor links it back to the row and to the shared cache
   * slots.
   */
  public final LinkedVariableMap variables;

  public EquationRow(CacheSlots cacheSlots) {
      this.variable = null;
      this.constant = 0.0f;
      this.isEnabled = false;
      this.isLocked = false;
      this.variables = new LinkedVariableMap(this, cacheSlots);
  }

  // adds this row to the row list of every variable it uses, unless already listed there
  void registerRow() {
      LinkedVariableMap linkedVariableMap = this.variables;
      int i = linkedVariableMap.head;
      // Follows the map's linked chain from head through nextIndices, stopping at the -1
      // terminator or after size entries, whichever comes first.
      for (int i2 = 0; i != -1 && i2 < linkedVariableMap.size; i = linkedVariableMap.nextIndices[i], i2++) {
          // The map holds slot indices rather than objects, so each entry is resolved through
          // system.slots.
          SolverRow solverRow = linkedVariableMap.system.slots[linkedVariableMap.variables[i]];
          int i3 = 0;
          // Linear scan for this exact row object, so a row already listed is not added a second
          // time.
          while (i3 < solverRow.count && solverRow.rows[i3] != this) {
              i3++;
          }
          if (i3 < solverRow.count) {
              continue;
          }
          EquationRow[] equationRowArr = solverRow.rows;
          int length2 = equationRowArr.length;
          // The array doubles when it is full, for example from length 4 with count 4 to length 8,
          // and then the row is appended at index count.
          if (solverRow.count >= length2) {
              solverRow.rows = (EquationRow[]) Arrays.copyOf(equationRowArr, length2 + length2);
          }
          EquationRow[] equationRowArr2 = solverRow.rows;
          int length = solverRow.count;
          solverRow.count = length + 1;
          equationRowArr2[length] = this;
      }
  }

  /**
   * Treats the row as pivot = constant + terms. The old pivot goes back into the terms with
   * coefficient -1, so the row reads 0 = constant + terms. The new variable's coefficient a is
   * then removed, and the constant and every remaining coefficient are divided by -a. Example:
   * constant 6 with a = -2 gives f = 2, so the constant becomes 3.
   */
  public final void setVariable(SolverRow solverRow) {
      SolverRow solverRow2 = this.variable;
      if (solverRow2 != null) {
          this.variables.add(solverRow2, -1.0f);
          this.variable = null;
      }
      float f = -this.variables.remove(solverRow);
      this.variable = solverRow;
      // A divisor of exactly 1 would change nothing, so the scaling loop is skipped.
      if (f != 1.0f) {
          this.constant /= f;
          LinkedVariableMap linkedVariableMap = this.variables;
          int i = linkedVariableMap.head;
          for (int i2 = 0; i != -1 && i2 < linkedVariableMap.size; i2++) {
              linkedVariableMap.values[i] = linkedVariableMap.values[i] / f;
              i = linkedVariableMap.nextIndices[i];
          }
      }
  }

  /**
   * Adds the terms +a and -b and leaves the constant alone.
   */
  public final void setEquality(SolverRow solverRow, SolverRow solverRow2) {
      this.variables.add(solverRow, 1.0f);
      this.variables.add(solverRow2, -1.0f);
  }

  /**
   * Builds one of five coefficient patterns over a, b, c and d, chosen by whether b and c are the
   * same variable and by where f falls. Shared b and c gives a + d - 2b with no constant. For f =
   * 0.5 the terms are a - b - c + d. For f <= 0 the row uses only a and b, with constant i. For f
   * >= 1 it uses only c and d, with constant i2. Otherwise the terms are weighted by 1 - f and f.
   */
  final void setRatio(SolverRow solverRow, SolverRow solverRow2, int i, float f, SolverRow solverRow3, SolverRow solverRow4, int i2) {
      if (solverRow2 == solverRow3) {
          this.variables.add(solverRow, 1.0f);
          this.variables.add(solverRow4, 1.0f);
          this.variables.add(solverRow2, -2.0f);
      } else if (f == 0.5f) {
          this.variables.add(solverRow, 1.0f);
          this.variables.add(solverRow2, -1.0f);
          this.variables.add(solverRow3, -1.0f);
          this.variables.add(solverRow4, 1.0f);
          // The constant is written only when an offset is positive; otherwise it keeps its
          // current value, which is 0 on a fresh row.
          if (i > 0 || i2 > 0) {
              this.constant = (float) (-i + i2);
          }
      } else if (f <= 0.0f) {
          this.variables.add(solverRow, -1.0f);
          this.variables.add(solverRow2, 1.0f);
          this.constant = (float) i;
      } else if (f >= 1.0f) {
          this.variables.add(solverRow3, -1.0f);
          this.variables.add(solverRow4, 1.0f);
          this.constant = (float) i2;
      } else {
          // Example: f = 0.25, i = 4, i2 = 8 gives coefficients 0.75, -0.75, -0.25 and 0.25, and a
          // constant of -4 * 0.75 + 8 * 0.25 = -1.
          float f3 = 1.0f - f;
          this.variables.add(solverRow, f3);
          this.variables.add(solverRow2, -f3);
          this.variables.add(solverRow3, -f);
          this.variables.add(solverRow4, f);
          if (i > 0 || i2 > 0) {
              this.constant = (((float) (-i)) * f3) + (((float) i2) * f);
          }
      }
  }

  /**
   * Adds -a + b + f*c - f*d; the constant is not changed.
   */
  public final void setCentering(SolverRow solverRow, SolverRow solverRow2, SolverRow solverRow3, SolverRow solverRow4, float f) {
      this.variables.add(solverRow, -1.0f);
      this.variables.add(solverRow2, 1.0f);
      this.variables.add(solverRow3, f);
      this.variables.add(solverRow4, -f);
  }

  /**
   * When f2 is 0 or f equals f3, every coefficient is plus or minus 1 and the constant is -i - i2
   * + i3 + i4. Otherwise c and d are weighted by f5.
   */
  public final void setScaled(float f, float f2, float f3, SolverRow solverRow, int i, SolverRow solverRow2, int i2, SolverRow solverRow3, int i3, SolverRow solverRow4, int i4) {
      if (f2 == 0.0f || f == f3) {
          this.constant = (float) (-i - i2 + i3 + i4);
          this.variables.add(solverRow, 1.0f);
          this.variables.add(solverRow2, -1.0f);
          this.variables.add(solverRow4, 1.0f);
          this.variables.add(solverRow3, -1.0f);
          return;
      }
      // (f/f2)/(f3/f2) works out to f/f3, for example f = 2, f2 = 4, f3 = 8 gives 0.5 / 2 = 0.25.
      // The division by f2 is safe here because the first branch already returned when f2 is 0.
      float f5 = (f / f2) / (f3 / f2);
      this.constant = (-i - i2) + (((float) i3) * f5) + (((float) i4) * f5);
      this.variables.add(solverRow, 1.0f);
      this.variables.add(solverRow2, -1.0f);
      this.variables.add(solverRow4, f5);
      this.variables.add(solverRow3, -f5);
  }

  /**
   * The sign of the variable's coefficient follows the sign of i, and the constant is always |i|.
   * Example: i = -5 gives constant 5 and coefficient +1; i = 5 gives constant 5 and coefficient
   * -1.
   */
  public final void setConstant(SolverRow solverRow, int i) {
      if (i < 0) {
          this.constant = (float) (-i);
          this.variables.add(solverRow, 1.0f);
          return;
      }
      this.constant = (float) i;
      this.variables.add(solverRow, -1.0f);
  }

  /**
   * When i is 0 the constant is left unchanged and the terms are -a + b. A positive i sets
   * constant i with the same terms. A negative i flips the terms to a - b with constant |i|; for
   * example i = -3 gives constant 3 with a - b.
   */
  public final void setLowerBound(SolverRow solverRow, SolverRow solverRow2, int i) {
      int i2 = 0;
      if (i != 0) {
          if (i < 0) {
              i = -i;
              i2 = 1;
          }
          this.constant = (float) i;
          if (i2 != 0) {
              this.variables.add(solverRow, 1.0f);
              this.variables.add(solverRow2, -1.0f);
              return;
          }
      }
      this.variables.add(solverRow, -1.0f);
      this.variables.add(solverRow2, 1.0f);
  }

  /**
   * Follows the same sign rule as setLowerBound, with a third variable c. Zero or positive i gives
   * -a + b + c, and negative i gives a - b - c with constant |i|.
   */
  public final void setUpperBound(SolverRow solverRow, SolverRow solverRow2, SolverRow solverRow3, int i) {
      int i2 = 0;
      if (i != 0) {
          if (i < 0) {
              i = -i;
              i2 = 1;
          }
          this.constant = (float) i;
          if (i2 != 0) {
              this.variables.add(solverRow, 1.0f);
              this.variables.add(solverRow2, -1.0f);
              this.variables.add(solverRow3, -1.0f);
              return;
          }
      }
      this.variables.add(solverRow, -1.0f);
      this.variables.add(solverRow2, 1.0f);
      this.variables.add(solverRow3, 1.0f);
  }

  /**
   * Follows the same sign rule, but c takes the opposite sign from b. Zero or positive i gives -a
   * + b - c, and negative i gives a - b + c with constant |i|.
   */
  public final void setBoundedBy(SolverRow solverRow, SolverRow solverRow2, SolverRow solverRow3, int i) {
      int i2 = 0;
      if (i != 0) {
          if (i < 0) {
              i = -i;
              i2 = 1;
          }
          this.constant = (float) i;
          if (i2 != 0) {
              this.variables.add(solverRow, 1.0f);
              this.variables.add(solverRow2, -1.0f);
              this.variables.add(solverRow3, 1.0f);
              return;
          }
      }
      this.variables.add(solverRow, -1.0f);
      this.variables.add(solverRow2, 1.0f);
      this.variables.add(solverRow3, -1.0f);
  }

  public final void copyFrom(EquationRow equationRow) {
      LinkedVariableMap linkedVariableMap = this.variables;
      // Passes both this row and the source row to the map's addRowScaled, which does all of the
      // work.
      linkedVariableMap.addRowScaled(this, equationRow);
  }

  @Override
  public final String toString() {
      boolean z = false;
      String str = "" + (this.variable == null ? "0" : "" + this.variable);
      String str2 = str + " = ";
      if (this.constant != 0.0f) {
          str2 = str2 + this.constant;
          z = true;
      }
      for (int i = 0; i < this.variables.size; i++) {
          SolverRow variableAt = this.variables.getVariableAt(i);
          // Entries whose variable resolves to null are skipped, so size counts positions rather
          // than printed terms.
          if (variableAt != null) {
              float valueAt = this.variables.getValueAt(i);
              if (z) {
                  if (valueAt > 0.0f) {
                      str2 = str2 + " + ";
                  } else {
                      str2 = str2 + " - ";
                      valueAt = -valueAt;
                  }
              } else if (valueAt < 0.0f) {
                  str2 = str2 + "- ";
                  valueAt = -valueAt;
              }
              str2 = valueAt == 1.0f ? str2 + "null" : str2 + valueAt + " null";
              z = true;
          }
      }
      return !z ? str2 + "0.0" : str2;
  }
}
