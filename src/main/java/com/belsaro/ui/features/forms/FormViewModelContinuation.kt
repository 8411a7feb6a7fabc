package com.belsaro.ui.features.forms
