/*
 * Builds four lookup tables once, when the class loads, for NavigationTransition, UserActionType,
 * ActionStatus and ConnectionStatus. Each table turns an enum value's ordinal into a small case
 * number. Each array is sized by its enum's values().length, so any ordinal indexes it. Switch
 * code reads the entry instead of the ordinal, which keeps case numbers fixed even if constants
 * are reordered.
 */
package com.belsaro.ui;

import com.belsaro.data.network.responses.ActionStatus;
import com.belsaro.data.network.responses.ConnectionStatus;
import com.belsaro.data.network.responses.UserActionType;

/**
 * Maps enum ordinals to the case indexes used by switch statements.
 */
public abstract class NavigationSwitchMaps {
  public static final int[] $SwitchMap$com$belsaro$ui$NavigationTransition;
  public static final int[] $SwitchMap$com$belsaro$data$network$responses$UserActionType;
  public static final int[] $SwitchMap$com$belsaro$data$network$responses$ActionStatus;
  public static final int[] $SwitchMap$com$belsaro$data$network$responses$ConnectionStatus;

  static {
    // NavigationTransition declares REPLACE, PUSH_SLIDE and PUSH_TOP in that order, so this table
    // ends as {1, 2, 3}.
    int[] transitionMap = new int[NavigationTransition.values().length];
    // NoSuchFieldError is caught when a named constant no longer exists in the enum at run time;
    // that slot stays 0 and class loading continues.
    try {
      transitionMap[NavigationTransition.REPLACE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      transitionMap[NavigationTransition.PUSH_SLIDE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      transitionMap[NavigationTransition.PUSH_TOP.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$belsaro$ui$NavigationTransition = transitionMap;

    int[] actionTypeMap = new int[UserActionType.values().length];
    try {
      actionTypeMap[UserActionType.MFA.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      actionTypeMap[UserActionType.SELECTION.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      actionTypeMap[UserActionType.NEW_PASSWORD.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$belsaro$data$network$responses$UserActionType = actionTypeMap;

    // Constants of ActionStatus not named here keep the default 0, which matches none of the case
    // numbers 1 to 4.
    int[] actionStatusMap = new int[ActionStatus.values().length];
    try {
      actionStatusMap[ActionStatus.USER_ACTION_REQUIRED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      actionStatusMap[ActionStatus.AWAITING_CONFIRMATION.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      actionStatusMap[ActionStatus.SUCCESS.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      actionStatusMap[ActionStatus.IDLE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$belsaro$data$network$responses$ActionStatus = actionStatusMap;

    int[] connectionStatusMap = new int[ConnectionStatus.values().length];
    try {
      connectionStatusMap[ConnectionStatus.AWAITING_USER_ACTION.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      connectionStatusMap[ConnectionStatus.ERROR.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      connectionStatusMap[ConnectionStatus.CONNECTED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$belsaro$data$network$responses$ConnectionStatus = connectionStatusMap;
  }
}
