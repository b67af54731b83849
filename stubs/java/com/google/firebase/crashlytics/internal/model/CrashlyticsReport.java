/*
 * Stand-in for Crashlytics' internal report model (not served): the event parts, with the builders
 * and getters that the app's report code calls, and a report's installation id and token. Nothing
 * here sends a report.
 */
package com.google.firebase.crashlytics.internal.model;

import java.util.List;

public final class CrashlyticsReport {
    private String firebaseInstallationId;
    private String firebaseAuthenticationToken;

    /**
     * With this constructor private and no builder() as the real class has, a report can only be
     * made as a copy of another.
     */
    private CrashlyticsReport() {
    }

    public String getFirebaseInstallationId() {
        return firebaseInstallationId;
    }

    public String getFirebaseAuthenticationToken() {
        return firebaseAuthenticationToken;
    }

    /** A copy of this report with the installation id set. */
    public CrashlyticsReport withFirebaseInstallationId(String firebaseInstallationId) {
        CrashlyticsReport copy = new CrashlyticsReport();
        copy.firebaseInstallationId = firebaseInstallationId;
        copy.firebaseAuthenticationToken = firebaseAuthenticationToken;
        return copy;
    }

    /** A copy of this report with the authentication token set. */
    public CrashlyticsReport withFirebaseAuthenticationToken(String firebaseAuthenticationToken) {
        CrashlyticsReport copy = new CrashlyticsReport();
        copy.firebaseInstallationId = firebaseInstallationId;
        copy.firebaseAuthenticationToken = firebaseAuthenticationToken;
        return copy;
    }

    public static final class CustomAttribute {
        private final String key;
        private final String value;

        private CustomAttribute(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public static Builder builder() {
            return new Builder();
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public static final class Builder {
            private String key;
            private String value;

            public Builder setKey(String key) {
                if (key == null) {
                    throw new NullPointerException("Null key");
                }
                this.key = key;
                return this;
            }

            public Builder setValue(String value) {
                if (value == null) {
                    throw new NullPointerException("Null value");
                }
                this.value = value;
                return this;
            }

            public CustomAttribute build() {
                // Neither key nor value is checked here, so one that was never set stays null,
                // while the real AutoValue builder throws IllegalStateException.
                return new CustomAttribute(key, value);
            }
        }
    }

    public static final class Session {
        private Session() {
        }

        public static final class Event {
            private final Application app;
            private final Log log;
            private final RolloutsState rollouts;

            private Event(Builder builder) {
                this.app = builder.app;
                this.log = builder.log;
                this.rollouts = builder.rollouts;
            }

            public static Builder builder() {
                return new Builder();
            }

            public Application getApp() {
                return app;
            }

            public Log getLog() {
                return log;
            }

            public RolloutsState getRollouts() {
                return rollouts;
            }

            public Builder toBuilder() {
                return new Builder().setApp(app).setLog(log).setRollouts(rollouts);
            }

            public static final class Builder {
                private Application app;
                private Log log;
                private RolloutsState rollouts;

                public Builder setApp(Application app) {
                    this.app = app;
                    return this;
                }

                public Builder setLog(Log log) {
                    this.log = log;
                    return this;
                }

                public Builder setRollouts(RolloutsState rollouts) {
                    this.rollouts = rollouts;
                    return this;
                }

                public Event build() {
                    // Nothing is required here, so an unset app, log or rollouts part stays null,
                    // while the real builder throws IllegalStateException when a required part
                    // such as app is missing.
                    return new Event(this);
                }
            }

            public static final class Log {
                private final String content;

                private Log(String content) {
                    this.content = content;
                }

                public static Builder builder() {
                    return new Builder();
                }

                public String getContent() {
                    return content;
                }

                public static final class Builder {
                    private String content;

                    public Builder setContent(String content) {
                        this.content = content;
                        return this;
                    }

                    public Log build() {
                        // Content is not checked here, so a log built without it holds null, while
                        // the real builder throws IllegalStateException.
                        return new Log(content);
                    }
                }
            }

            public static final class Application {
                private final Builder parts;

                private Application(Builder parts) {
                    // The builder itself is kept, not copied, so a setter called on that builder
                    // after build() also changes this application, while a real built value never
                    // changes.
                    this.parts = parts;
                }

                public static Builder builder() {
                    return new Builder();
                }

                public Execution getExecution() {
                    return parts.execution;
                }

                public List<CustomAttribute> getCustomAttributes() {
                    return parts.customAttributes;
                }

                public List<CustomAttribute> getInternalKeys() {
                    return parts.internalKeys;
                }

                public Boolean getBackground() {
                    return parts.background;
                }

                public ProcessDetails getCurrentProcessDetails() {
                    return parts.currentProcessDetails;
                }

                public List<ProcessDetails> getAppProcessDetails() {
                    return parts.appProcessDetails;
                }

                public int getUiOrientation() {
                    return parts.uiOrientation;
                }

                public static final class Builder {
                    private Execution execution;
                    private List<CustomAttribute> customAttributes;
                    private List<CustomAttribute> internalKeys;
                    private Boolean background;
                    private ProcessDetails currentProcessDetails;
                    private List<ProcessDetails> appProcessDetails;
                    private int uiOrientation;

                    public Builder setExecution(Execution execution) {
                        this.execution = execution;
                        return this;
                    }

                    public Builder setCustomAttributes(List<CustomAttribute> customAttributes) {
                        this.customAttributes = customAttributes;
                        return this;
                    }

                    public Builder setInternalKeys(List<CustomAttribute> internalKeys) {
                        this.internalKeys = internalKeys;
                        return this;
                    }

                    public Builder setBackground(Boolean background) {
                        this.background = background;
                        return this;
                    }

                    public Builder setCurrentProcessDetails(ProcessDetails currentProcessDetails) {
                        this.currentProcessDetails = currentProcessDetails;
                        return this;
                    }

                    public Builder setAppProcessDetails(List<ProcessDetails> appProcessDetails) {
                        this.appProcessDetails = appProcessDetails;
                        return this;
                    }

                    public Builder setUiOrientation(int uiOrientation) {
                        this.uiOrientation = uiOrientation;
                        return this;
                    }

                    /** Like the real builder, an application part without an execution part is refused. */
                    public Application build() {
                        if (execution == null) {
                            throw new IllegalStateException("Missing required properties: execution");
                        }
                        return new Application(this);
                    }
                }

                /** The crashed execution (threads, exception); opaque here. */
                public static final class Execution {
                }

                /** One process of the app (name, pid, importance); opaque here. */
                public static final class ProcessDetails {
                }
            }

            public static final class RolloutAssignment {
                private final RolloutVariant rolloutVariant;
                private final String parameterKey;
                private final String parameterValue;
                private final long templateVersion;

                private RolloutAssignment(Builder builder) {
                    this.rolloutVariant = builder.rolloutVariant;
                    this.parameterKey = builder.parameterKey;
                    this.parameterValue = builder.parameterValue;
                    this.templateVersion = builder.templateVersion;
                }

                public static Builder builder() {
                    return new Builder();
                }

                public RolloutVariant getRolloutVariant() {
                    return rolloutVariant;
                }

                public String getParameterKey() {
                    return parameterKey;
                }

                public String getParameterValue() {
                    return parameterValue;
                }

                public long getTemplateVersion() {
                    return templateVersion;
                }

                public static final class Builder {
                    private RolloutVariant rolloutVariant;
                    private String parameterKey;
                    private String parameterValue;
                    private long templateVersion;

                    public Builder setRolloutVariant(RolloutVariant rolloutVariant) {
                        this.rolloutVariant = rolloutVariant;
                        return this;
                    }

                    public Builder setParameterKey(String parameterKey) {
                        this.parameterKey = parameterKey;
                        return this;
                    }

                    public Builder setParameterValue(String parameterValue) {
                        this.parameterValue = parameterValue;
                        return this;
                    }

                    public Builder setTemplateVersion(long templateVersion) {
                        this.templateVersion = templateVersion;
                        return this;
                    }

                    public RolloutAssignment build() {
                        // No field is checked here, so an unset variant, key or value stays null
                        // and templateVersion stays 0. The real builder throws
                        // IllegalStateException for a missing one, and its setters throw
                        // NullPointerException on null.
                        return new RolloutAssignment(this);
                    }
                }

                public static final class RolloutVariant {
                    private final String rolloutId;
                    private final String variantId;

                    private RolloutVariant(String rolloutId, String variantId) {
                        this.rolloutId = rolloutId;
                        this.variantId = variantId;
                    }

                    public static Builder builder() {
                        return new Builder();
                    }

                    public String getRolloutId() {
                        return rolloutId;
                    }

                    public String getVariantId() {
                        return variantId;
                    }

                    public static final class Builder {
                        private String rolloutId;
                        private String variantId;

                        public Builder setRolloutId(String rolloutId) {
                            this.rolloutId = rolloutId;
                            return this;
                        }

                        public Builder setVariantId(String variantId) {
                            this.variantId = variantId;
                            return this;
                        }

                        public RolloutVariant build() {
                            // Neither id is checked here, so one that was never set stays null,
                            // while the real builder throws IllegalStateException.
                            return new RolloutVariant(rolloutId, variantId);
                        }
                    }
                }
            }

            public static final class RolloutsState {
                private final List<RolloutAssignment> rolloutAssignments;

                private RolloutsState(List<RolloutAssignment> rolloutAssignments) {
                    this.rolloutAssignments = rolloutAssignments;
                }

                public static Builder builder() {
                    return new Builder();
                }

                public List<RolloutAssignment> getRolloutAssignments() {
                    return rolloutAssignments;
                }

                public static final class Builder {
                    private List<RolloutAssignment> rolloutAssignments;

                    public Builder setRolloutAssignments(List<RolloutAssignment> rolloutAssignments) {
                        this.rolloutAssignments = rolloutAssignments;
                        return this;
                    }

                    public RolloutsState build() {
                        // The list is not checked here, so a state built without it holds null,
                        // while the real builder throws IllegalStateException.
                        return new RolloutsState(rolloutAssignments);
                    }
                }
            }
        }
    }
}
