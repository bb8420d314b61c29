// Stand-in for Meteor Client's Setting: a named value that keeps the old one when a new one is not valid.
package meteordevelopment.meteorclient.settings;

import java.util.function.Predicate;

public class Setting<T> {
    public final String name;
    public final String description;
    private final Predicate<T> valid;
    private T value;

    Setting(String name, String description, T defaultValue, Predicate<T> valid) {
        this.name = name;
        this.description = description;
        this.valid = valid;
        this.value = defaultValue;
    }

    public T get() {
        return value;
    }

    public boolean set(T value) {
        if (!valid.test(value)) return false;
        // Unlike Meteor, whose set also runs the setting's change callback, this stub only stores
        // the value.
        this.value = value;
        return true;
    }

    @SuppressWarnings("unchecked")
    public abstract static class SettingBuilder<B, T> {
        protected String name;
        protected String description = "";
        protected T defaultValue;

        public B name(String name) {
            this.name = name;
            return (B) this;
        }

        public B description(String description) {
            this.description = description;
            return (B) this;
        }

        public B defaultValue(T defaultValue) {
            this.defaultValue = defaultValue;
            return (B) this;
        }

        public abstract Setting<T> build();
    }
}
