/*
 * Stores sparse variable-index to float-coefficient entries in three parallel arrays, chained
 * through nextIndices from head. Each new entry is linked after the last entry with a smaller
 * index, which keeps the chain in ascending index order. Slots freed by remove are marked -1 and
 * reused before the arrays double. Whenever an entry leaves the chain, the matching row in
 * system.slots is notified with removeVariable(pool).
 */
package unnamed;

import java.util.Arrays;

public final class LinkedVariableMap {

  private final EquationRow pool;
  public final CacheSlots system;


  public LinkedVariableMap(EquationRow poolVariableLink, CacheSlots system) {
    this.pool = poolVariableLink;
    this.system = system;
  }

  public int size = 0;
  private int capacity = 8;
  /**
   * Slot s holds the variable index in variables[s], its coefficient in values[s] and the slot of
   * the next entry in nextIndices[s], where -1 ends the chain.
   */
  public int[] variables = new int[capacity];
  public int[] nextIndices = new int[capacity];
  public float[] values = new float[capacity];
  public int head = -1;
  /**
   * While not full, add tries slot tail + 1 next and then advances tail; once full, tail names the
   * slot remove last freed, which add reuses.
   */
  public int tail = -1;
  public boolean full = false;

  public final void add(SolverRow variable, float value) {
    // A zero coefficient is never stored: setting one removes the entry instead.
    if (value == 0) {
      remove(variable);
      return;
    }

    if (head == -1) {
      head = 0;
      values[0] = value;
      variables[0] = variable.index;
      nextIndices[0] = -1;
      size++;
      if (!full) {
        tail++;
      }
      return;
    }
    int current = head;
    int previous = -1;
    // Walks at most size entries, and an existing entry for the same variable is overwritten in
    // place. previous ends as the last entry with a smaller index, which becomes the predecessor
    // of the new entry.
    for (int i = 0; current != -1 && i < size; i++) {
      int currentVariable = variables[current];
      if (currentVariable == variable.index) {
        values[current] = value;
        return;
      }
      if (currentVariable < variable.index) {
        previous = current;
      }
      current = nextIndices[current];
    }

    int nextEmpty;
    int nextTail = tail + 1;
    // Picks a free slot: the freed slot at tail when full, otherwise the next fresh slot. If that
    // is past the end while some slot is free, the first slot marked -1 is used instead.
    if (full) {
      if (variables[tail] == -1) {
        nextEmpty = tail;
      } else {
        nextEmpty = variables.length;
      }
    } else {
      nextEmpty = nextTail;
    }
    if (nextEmpty >= variables.length && size < variables.length) {
      for (int i = 0; i < variables.length; i++) {
        if (variables[i] == -1) {
          nextEmpty = i;
          break;
        }
      }
    }

    // No free slot: the arrays double and the new entry takes the first new slot. From 8 slots,
    // capacity becomes 16, the entry lands in slot 8 and tail ends at 8.
    if (nextEmpty >= variables.length) {
      nextEmpty = variables.length;
      capacity *= 2;
      full = false;
      tail = nextEmpty - 1;
      values = Arrays.copyOf(values, capacity);
      variables = Arrays.copyOf(variables, capacity);
      nextIndices = Arrays.copyOf(nextIndices, capacity);
    }
    variables[nextEmpty] = variable.index;
    values[nextEmpty] = value;
    // Links the new slot after previous, or makes it the new head when no entry has a smaller
    // index.
    if (previous != -1) {
      nextIndices[nextEmpty] = nextIndices[previous];
      nextIndices[previous] = nextEmpty;
    } else {
      nextIndices[nextEmpty] = head;
      head = nextEmpty;
    }
    size++;
    if (!full) {
      tail++;
    }
    if (size >= variables.length) {
      full = true;
      tail = variables.length - 1;
    }

  }

  public final void addAndRemoveIfZero(SolverRow variable, float value) {
    if (value == 0) {
      return;
    }

    if (head == -1) {
      head = 0;
      values[0] = value;
      variables[0] = variable.index;
      nextIndices[0] = -1;
      size++;
      if (!full) {
        tail++;
      }
      return;
    }
    int current = head;
    int previous = -1;
    for (int i = 0; current != -1 && i < size; i++) {
      int currentVariable = variables[current];
      if (currentVariable == variable.index) {
        // Adds to the existing coefficient; when the sum cancels to exactly 0, as with 2.5 plus
        // -2.5, the entry is unlinked and its row is notified.
        values[current] += value;
        if (values[current] == 0) {
          if (current == head) {
            head = nextIndices[current];
          } else {
            nextIndices[previous] = nextIndices[current];
          }
          system.slots[currentVariable].removeVariable(pool);
          if (full) {
            tail = current;
          }
          size--;
        }
        return;
      }
      if (currentVariable < variable.index) {
        previous = current;
      }
      current = nextIndices[current];
    }

    int nextEmpty;
    int nextTail = tail + 1;
    if (full) {
      if (variables[tail] == -1) {
        nextEmpty = tail;
      } else {
        nextEmpty = variables.length;
      }
    } else {
      nextEmpty = nextTail;
    }
    if (nextEmpty >= variables.length && size < variables.length) {
      for (int i = 0; i < variables.length; i++) {
        if (variables[i] == -1) {
          nextEmpty = i;
          break;
        }
      }
    }

    if (nextEmpty >= variables.length) {
      nextEmpty = variables.length;
      capacity *= 2;
      full = false;
      tail = nextEmpty - 1;
      values = Arrays.copyOf(values, capacity);
      variables = Arrays.copyOf(variables, capacity);
      nextIndices = Arrays.copyOf(nextIndices, capacity);
    }
    variables[nextEmpty] = variable.index;
    values[nextEmpty] = value;
    if (previous != -1) {
      nextIndices[nextEmpty] = nextIndices[previous];
      nextIndices[previous] = nextEmpty;
    } else {
      nextIndices[nextEmpty] = head;
      head = nextEmpty;
    }
    size++;
    if (!full) {
      tail++;
    }
    if (tail >= variables.length) {
      full = true;
      tail = variables.length - 1;
    }
  }

  public final float remove(SolverRow variable) {
    // Returns 0 both for an empty chain and for a variable that is not present.
    if (head == -1) {
      return 0;
    }
    int previous = -1;
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      int currentVariable = variables[current];
      if (currentVariable == variable.index) {
        if (current == head) {
          head = nextIndices[current];
        } else {
          nextIndices[previous] = nextIndices[current];
        }
        system.slots[currentVariable].removeVariable(pool);
        size--;
        // Marks the slot free so the scan in add can find it; when full, tail is pointed at it so
        // the next add reuses it.
        variables[current] = -1;
        if (full) {
          tail = current;
        }
        return values[current];
      }
      previous = current;
      current = nextIndices[current];
    }
    return 0;
  }

  /**
   * Replaces every occurrence of base.variable with base's entries. Its coefficient c is removed,
   * each base coefficient times c is added through addAndRemoveIfZero, and row.constant gains
   * base.constant * c. With c = 2, base entries y:3 and z:-1 and base constant 4, y gains 6, z
   * gains -2 and the constant gains 8.
   */
  final void addRowScaled(EquationRow row, EquationRow base) {
    int i = head;
    int k = 0;
    while (i != -1 && k < size) {
      int currentVariable = variables[i];
      if (currentVariable == base.variable.index) {
        float value = values[i];
        remove(base.variable);
        LinkedVariableMap definition = base.variables;
        int idx = definition.head;
        int k1 = 0;

        for (i = idx; i != -1 && k1 < definition.size; i = definition.nextIndices[i]) {
          int variableIndex = definition.variables[i];
          float v = definition.values[i] * value;
          addAndRemoveIfZero(system.slots[variableIndex], v);
          k1++;

        }
        row.constant += base.constant * value;
        base.variable.removeVariable(row);
        // The chain changed during the walk, so the scan restarts from head; it ends once a full
        // pass finds no entry for base.variable.
        i = head;
        k = 0;
      } else {
        i = nextIndices[i];
        k++;
      }
    }
  }


  /**
   * index counts positions along the chain from head, not array slots; an index past the end
   * returns null.
   */
  final SolverRow getVariableAt(int index) {
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      if (i == index) {
        return system.slots[variables[current]];
      }
      current = nextIndices[current];
    }
    return null;
  }

  final float getValueAt(int index) {
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      if (i == index) {
        return values[current];
      }
      current = nextIndices[current];
    }
    return 0;
  }

  public final float getValue(SolverRow variable) {
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      if (variables[current] == variable.index) {
        return values[current];
      }
      current = nextIndices[current];
    }
    return 0;
  }

  @Override
  public final String toString() {
    String result = "";
    int current = head;
    for (int i = 0; current != -1 && i < size; i++) {
      result += (" -> ");
      result += (values[current] + " : ");
      result += (system.slots[variables[current]]);
      current = nextIndices[current];
    }
    return result;
  }


}
