/*
 * Compares two objects in a way chosen by kind. Kind 0 orders files by last-modified time, kind 1
 * orders byte arrays by length and then byte by byte, and kind 3 treats any two snapshot records
 * as equal. Kind 4 orders typed values by their kind and then by value, and kinds other than 0–4
 * order map entries by String key. Each kind casts its arguments, so they must be of that kind's
 * type.
 */
package unnamed;

import android.util.LruCache;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

public final class ValueComparator implements Comparator {
   private final int kind;

   public ValueComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      int kind = this.kind;
      if (kind != 0) {
         if (kind != 1) {
            if (kind == 2) {
               ValuePair firstPair = (ValuePair) first;
               ValuePair secondPair = (ValuePair) second;
               Object firstValue = firstPair.first;
               throw null;
            } else if (kind != 3) {
               if (kind != 4) {
                  // String keys compare lexicographically by UTF-16 code unit.
                  return ((String) ((Map.Entry) first).getKey()).compareTo((String) ((Map.Entry) second).getKey());
               }

               // Values of the same kind compare by value, otherwise by kind.
               ValueKind firstKind = ValueKind.kindOf(first);
               ValueKind secondKind = ValueKind.kindOf(second);
               if (firstKind != secondKind) {
                  return firstKind.compareTo(secondKind);
               }

               // Double.compareTo puts NaN above every other value and -0.0 below 0.0.
               switch (firstKind.ordinal()) {
                  case 0:
                     return ((Boolean) first).compareTo((Boolean) second);
                  case 1:
                     return ((String) first).compareTo((String) second);
                  case 2:
                     return ((Long) first).compareTo((Long) second);
                  case 3:
                     return ((Double) first).compareTo((Double) second);
                  default:
                     throw null;
               }
            } else {
               SnapshotRecord firstRecord = (SnapshotRecord) first;
               SnapshotRecord secondRecord = (SnapshotRecord) second;
               return 0;
            }
         } else {
            byte[] firstBytes = (byte[]) first;
            byte[] secondBytes = (byte[]) second;
            int firstLength = firstBytes.length;
            int secondLength = secondBytes.length;
            if (firstLength != secondLength) {
               // A shorter array sorts first whatever its contents, so {9} comes before {1, 2};
               // arrays of equal length fall back to the first differing byte.
               return firstLength - secondLength;
            } else {
               for (int i = 0; i < firstBytes.length; ++i) {
                  byte firstByte = firstBytes[i];
                  byte secondByte = secondBytes[i];
                  if (firstByte != secondByte) {
                     // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01.
                     return firstByte - secondByte;
                  }
               }

               return 0;
            }
         }
      } else {
         File firstFile = (File) first;
         File secondFile = (File) second;
         LruCache bitmapCache = LookStorage.bitmapCache;
         // An older file compares lower, and equal timestamps compare as equal.
         return Long.compare(firstFile.lastModified(), secondFile.lastModified());
      }
   }
}
