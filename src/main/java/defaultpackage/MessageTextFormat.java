package defaultpackage;

import com.google.android.gms.internal.vision.zzeo;
import com.google.android.gms.internal.vision.zzfy;
import com.google.android.gms.internal.vision.zzhf;
import com.google.android.gms.internal.vision.zzip;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class MessageTextFormat {
    public static String toDebugString(zzhf zzhf, String str) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("# ");
        stringBuilder.append(str);
        appendMessage(zzhf, stringBuilder, 0);
        return stringBuilder.toString();
    }

    /** Appends the fields of a message, found through its getter methods, at the given indent. */
    public static void appendMessage(zzhf message, StringBuilder stringBuilder, int indent) {
        Map<String, Method> noArgMethods = new HashMap<>();
        Map<String, Method> allMethods = new HashMap<>();
        Set<String> getters = new TreeSet<>();
        for (Method method : message.getClass().getDeclaredMethods()) {
            allMethods.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {
                noArgMethods.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    getters.add(method.getName());
                }
            }
        }
        for (String getter : getters) {
            String name = getter.replaceFirst("get", "");
            boolean print = true;
            if (name.endsWith("List") && !name.endsWith("OrBuilderList") && !name.equals("List")) {
                String fieldName = name.substring(0, 1).toLowerCase() + name.substring(1, name.length() - 4);
                Method method = noArgMethods.get(getter);
                if (method != null && method.getReturnType().equals(List.class)) {
                    appendField(stringBuilder, indent, toSnakeCase(fieldName), zzfy.zza(method, message));
                    continue;
                }
            }
            if (name.endsWith("Map") && !name.equals("Map")) {
                String fieldName = name.substring(0, 1).toLowerCase() + name.substring(1, name.length() - 3);
                Method method = noArgMethods.get(getter);
                if (method != null && method.getReturnType().equals(Map.class)
                        && !method.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method.getModifiers())) {
                    appendField(stringBuilder, indent, toSnakeCase(fieldName), zzfy.zza(method, message));
                    continue;
                }
            }
            if (allMethods.get("set" + name) != null) {
                // a "...Bytes" accessor that has a plain getter is printed through that getter
                if (name.endsWith("Bytes")) {
                    String baseName = name.substring(0, name.length() - 5);
                    if (noArgMethods.containsKey("get" + baseName)) {
                        continue;
                    }
                }
                String fieldName = name.substring(0, 1).toLowerCase() + name.substring(1);
                Method getMethod = noArgMethods.get("get" + name);
                Method hasMethod = noArgMethods.get("has" + name);
                if (getMethod != null) {
                    Object value = zzfy.zza(getMethod, message);
                    if (hasMethod == null) {
                        boolean isDefault;
                        if (value instanceof Boolean) {
                            isDefault = !((Boolean) value);
                        } else if (value instanceof Integer) {
                            isDefault = ((Integer) value).intValue() == 0;
                        } else if (value instanceof Float) {
                            isDefault = ((Float) value).floatValue() == 0.0F;
                        } else if (value instanceof Double) {
                            isDefault = ((Double) value).doubleValue() == 0.0;
                        } else if (value instanceof String) {
                            isDefault = value.equals("");
                        } else if (value instanceof zzeo) {
                            isDefault = value.equals(zzeo.zzrx);
                        } else if (value instanceof zzhf) {
                            isDefault = value == ((zzhf) value).zzfb();
                        } else if (value instanceof Enum) {
                            isDefault = ((Enum<?>) value).ordinal() == 0;
                        } else {
                            isDefault = false;
                        }
                        if (isDefault) {
                            print = false;
                        }
                    } else {
                        print = (Boolean) zzfy.zza(hasMethod, message);
                    }
                    if (print) {
                        appendField(stringBuilder, indent, toSnakeCase(fieldName), value);
                    }
                }
            }
        }
        if (message instanceof zzfy.zzd) {
            Iterator iterator = ((zzfy.zzd) message).zzwp.wwWWwwww();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                int number = ((zzfy.WwwWWWWw) entry.getKey()).WwWWwwWW;
                appendField(stringBuilder, indent, "[" + number + "]", entry.getValue());
            }
        }
        zzip unknownFields = ((zzfy) message).zzwj;
        if (unknownFields != null) {
            unknownFields.zza(stringBuilder, indent);
        }
    }

    public static final void appendField(StringBuilder stringBuilder, int i, String str, Object obj) {
        if (obj instanceof List) {
            for (Object element : (List) obj) {
                appendField(stringBuilder, i, str, element);
            }
            return;
        }
        if (obj instanceof Map) {
            for (Object entry : ((Map) obj).entrySet()) {
                appendField(stringBuilder, i, str, entry);
            }
            return;
        }
        stringBuilder.append('\n');
        for (int i2 = 0; i2 < i; i2++) {
            stringBuilder.append(' ');
        }
        int i3 = 0;
        stringBuilder.append(str);
        if (obj instanceof String) {
            stringBuilder.append(": \"");
            stringBuilder.append(ByteStringEscaper.escape(zzeo.zzl((String) obj)));
            stringBuilder.append('\"');
        } else if (obj instanceof zzeo) {
            stringBuilder.append(": \"");
            stringBuilder.append(ByteStringEscaper.escape((zzeo) obj));
            stringBuilder.append('\"');
        } else if (obj instanceof zzfy) {
            stringBuilder.append(" {");
            appendMessage((zzfy) obj, stringBuilder, i + 2);
            stringBuilder.append("\n");
            while (i3 < i) {
                stringBuilder.append(' ');
                i3++;
            }
            stringBuilder.append("}");
        } else if (obj instanceof Map.Entry) {
            stringBuilder.append(" {");
            Map.Entry entry = (Map.Entry) obj;
            int i4 = i + 2;
            appendField(stringBuilder, i4, "key", entry.getKey());
            appendField(stringBuilder, i4, "value", entry.getValue());
            stringBuilder.append("\n");
            while (i3 < i) {
                stringBuilder.append(' ');
                i3++;
            }
            stringBuilder.append("}");
        } else {
            stringBuilder.append(": ");
            stringBuilder.append(obj.toString());
        }
    }

    public static final String toSnakeCase(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (Character.isUpperCase(charAt)) {
                stringBuilder.append("_");
            }
            stringBuilder.append(Character.toLowerCase(charAt));
        }
        return stringBuilder.toString();
    }
}
